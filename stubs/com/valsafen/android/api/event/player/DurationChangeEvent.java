// Stand-in for the video SDK's public API type com.valsafen.android.api.event.player.DurationChangeEvent
// (no registry serves the SDK): only the getters the tree's DurationChangeEventImpl implements.
package com.valsafen.android.api.event.player;

public interface DurationChangeEvent extends PlayerEvent<DurationChangeEvent> {

    Double getDuration();
}
