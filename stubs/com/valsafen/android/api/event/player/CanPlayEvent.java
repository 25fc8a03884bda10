// Stand-in for the video SDK's public API type com.valsafen.android.api.event.player.CanPlayEvent
// (no registry serves the SDK): only the getters the tree's CanPlayEventImpl implements.
package com.valsafen.android.api.event.player;

public interface CanPlayEvent extends PlayerEvent<CanPlayEvent> {

    double getCurrentTime();
}
