// Stand-in for the video SDK's public API type
// com.valsafen.android.api.cast.chromecast.GlobalChromecast (no registry serves the SDK), as
// GlobalChromecastImpl implements it.
package com.valsafen.android.api.cast.chromecast;

public interface GlobalChromecast {

    void startSession();

    void stopSession();
}
