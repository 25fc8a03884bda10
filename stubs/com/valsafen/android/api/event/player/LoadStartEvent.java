// Stand-in for the video SDK's public API type com.valsafen.android.api.event.player.LoadStartEvent
// (no registry serves the SDK): only the getters the tree's LoadStartEventImpl implements.
package com.valsafen.android.api.event.player;

public interface LoadStartEvent extends PlayerEvent<LoadStartEvent> {
}
