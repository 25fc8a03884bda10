// Stand-in for the video SDK's public API type com.valsafen.android.api.event.player.LoadedDataEvent
// (no registry serves the SDK): only the getters the tree's LoadedDataEventImpl implements.
package com.valsafen.android.api.event.player;

public interface LoadedDataEvent extends PlayerEvent<LoadedDataEvent> {

    String getCurrentTime();
}
