// Stand-in for the video SDK's public API type com.valsafen.android.api.event.player.NoSupportedRepresentationFoundEvent
// (no registry serves the SDK): only the getters the tree's NoSupportedRepresentationFoundEventImpl implements.
package com.valsafen.android.api.event.player;

public interface NoSupportedRepresentationFoundEvent extends PlayerEvent<NoSupportedRepresentationFoundEvent> {
}
