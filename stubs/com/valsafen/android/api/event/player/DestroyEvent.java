// Stand-in for the video SDK's public API type com.valsafen.android.api.event.player.DestroyEvent
// (no registry serves the SDK): only the getters the tree's DestroyEventImpl implements.
package com.valsafen.android.api.event.player;

public interface DestroyEvent extends PlayerEvent<DestroyEvent> {
}
