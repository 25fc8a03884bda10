// Stand-in for the video SDK's public API type com.valsafen.android.api.event.player.CanPlayThroughEvent
// (no registry serves the SDK): only the getters the tree's CanPlayThroughEventImpl implements.
package com.valsafen.android.api.event.player;

public interface CanPlayThroughEvent extends PlayerEvent<CanPlayThroughEvent> {

    double getCurrentTime();
}
