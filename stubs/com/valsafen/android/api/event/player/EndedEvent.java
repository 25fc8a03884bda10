// Stand-in for the video SDK's public API type com.valsafen.android.api.event.player.EndedEvent
// (no registry serves the SDK): only the getters the tree's EndedEventImpl implements.
package com.valsafen.android.api.event.player;

public interface EndedEvent extends PlayerEvent<EndedEvent> {

    double getCurrentTime();
}
