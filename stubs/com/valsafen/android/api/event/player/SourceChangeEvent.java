// Stand-in for the video SDK's public API type com.valsafen.android.api.event.player.SourceChangeEvent
// (no registry serves the SDK): only the getters the tree's SourceChangeEventImpl implements.
package com.valsafen.android.api.event.player;

public interface SourceChangeEvent extends PlayerEvent<SourceChangeEvent> {
}
