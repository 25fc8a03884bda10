// Stand-in for the video SDK's public API type com.valsafen.android.api.event.player.LoadedMetadataEvent
// (no registry serves the SDK): only the getters the tree's LoadedMetadataEventImpl implements.
package com.valsafen.android.api.event.player;

public interface LoadedMetadataEvent extends PlayerEvent<LoadedMetadataEvent> {

    double getCurrentTime();
}
