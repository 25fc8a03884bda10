// Stand-in for the video SDK's public API type com.valsafen.android.api.event.player.ResizeEvent
// (no registry serves the SDK): only the getters the tree's ResizeEventImpl implements.
package com.valsafen.android.api.event.player;

public interface ResizeEvent extends PlayerEvent<ResizeEvent> {

    double getCurrentTime();

    int getHeight();

    int getWidth();
}
