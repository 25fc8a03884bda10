// Stand-in for the video SDK's public API type com.valsafen.android.api.cast.chromecast.Chromecast
// (no registry serves the SDK): the player's Chromecast, as ChromecastImpl implements it.
package com.valsafen.android.api.cast.chromecast;

import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.chromecast.ChromecastEvent;
import com.valsafen.android.api.source.SourceDescription;

public interface Chromecast extends EventDispatcher<ChromecastEvent> {

    String getReceiverName();

    void join();

    void leave();

    void setSource(SourceDescription source);

    void start();

    void stop();

    CastError getError();

    PlayerCastState getState();

    boolean isCasting();
}
