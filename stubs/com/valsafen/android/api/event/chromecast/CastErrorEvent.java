// Stand-in for the video SDK's public API type com.valsafen.android.api.event.chromecast.CastErrorEvent
// (no registry serves the SDK): casting failed.
package com.valsafen.android.api.event.chromecast;

import com.valsafen.android.api.cast.chromecast.CastError;

public interface CastErrorEvent extends ChromecastEvent<CastErrorEvent> {

    CastError getError();
}
