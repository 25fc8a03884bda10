// Stand-in for the video SDK's public API type com.valsafen.android.api.event.player.SeekingEvent
// (no registry serves the SDK): only the getters the tree's SeekingEventImpl implements.
package com.valsafen.android.api.event.player;

public interface SeekingEvent extends PlayerEvent<SeekingEvent> {

    double getCurrentTime();
}
