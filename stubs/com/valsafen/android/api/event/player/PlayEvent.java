// Stand-in for the video SDK's public API type com.valsafen.android.api.event.player.PlayEvent
// (no registry serves the SDK): only the getters the tree's PlayEventImpl implements.
package com.valsafen.android.api.event.player;

public interface PlayEvent extends PlayerEvent<PlayEvent> {

    double getCurrentTime();
}
