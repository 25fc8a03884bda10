// Stand-in for the video SDK's public API type com.valsafen.android.api.cast.GlobalCast (no
// registry serves the SDK): casting outside any one player, as app.cast.GlobalCastSingleton
// implements it.
package com.valsafen.android.api.cast;

import com.valsafen.android.api.cast.chromecast.GlobalChromecast;

public interface GlobalCast {

    GlobalChromecast getChromeCast();
}
