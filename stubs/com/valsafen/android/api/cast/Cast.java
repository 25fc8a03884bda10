// Stand-in for the video SDK's public API type com.valsafen.android.api.cast.Cast (no registry
// serves the SDK): the player's casting, as app.cast.CastImpl implements it.
package com.valsafen.android.api.cast;

import com.valsafen.android.api.cast.chromecast.Chromecast;

public interface Cast {

    Chromecast getChromecast();

    boolean isCasting();
}
