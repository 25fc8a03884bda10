// Stand-in for the video SDK's public API type com.valsafen.android.api.event.player.PauseEvent
// (no registry serves the SDK): only the getters the tree's PauseEventImpl implements.
package com.valsafen.android.api.event.player;

public interface PauseEvent extends PlayerEvent<PauseEvent> {

    double getCurrentTime();
}
