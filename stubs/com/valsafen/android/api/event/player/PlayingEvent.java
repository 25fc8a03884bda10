// Stand-in for the video SDK's public API type com.valsafen.android.api.event.player.PlayingEvent
// (no registry serves the SDK): only the getters the tree's PlayingEventImpl implements.
package com.valsafen.android.api.event.player;

public interface PlayingEvent extends PlayerEvent<PlayingEvent> {

    double getCurrentTime();
}
