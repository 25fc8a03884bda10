// Stand-in for the video SDK's public API type
// com.valsafen.android.api.event.chromecast.CastStateChangeEvent (no registry serves the SDK): the
// player's cast state changed.
package com.valsafen.android.api.event.chromecast;

import com.valsafen.android.api.cast.chromecast.PlayerCastState;

public interface CastStateChangeEvent extends ChromecastEvent<CastStateChangeEvent> {

    PlayerCastState getState();
}
