// Stand-in for the video SDK's public API type com.valsafen.android.api.event.player.ProgressEvent
// (no registry serves the SDK): only the getters the tree's ProgressEventImpl implements.
package com.valsafen.android.api.event.player;

public interface ProgressEvent extends PlayerEvent<ProgressEvent> {

    double getCurrentTime();
}
