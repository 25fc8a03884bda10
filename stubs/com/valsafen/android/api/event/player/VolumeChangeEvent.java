// Stand-in for the video SDK's public API type com.valsafen.android.api.event.player.VolumeChangeEvent
// (no registry serves the SDK): only the getters the tree's VolumeChangeEventImpl implements.
package com.valsafen.android.api.event.player;

public interface VolumeChangeEvent extends PlayerEvent<VolumeChangeEvent> {

    double getCurrentTime();

    double getVolume();
}
