// Stand-in for the video SDK's public API type com.valsafen.android.api.event.player.RateChangeEvent
// (no registry serves the SDK): only the getters the tree's RateChangeEventImpl implements.
package com.valsafen.android.api.event.player;

public interface RateChangeEvent extends PlayerEvent<RateChangeEvent> {

    double getCurrentTime();

    double getPlaybackRate();
}
