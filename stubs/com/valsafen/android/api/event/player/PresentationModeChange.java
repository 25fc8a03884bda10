// Stand-in for the video SDK's public API type com.valsafen.android.api.event.player.PresentationModeChange
// (no registry serves the SDK): only the getters the tree's PresentationModeChangeEvent implements.
package com.valsafen.android.api.event.player;

public interface PresentationModeChange extends PlayerEvent<PresentationModeChange> {
}
