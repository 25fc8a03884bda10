// Stand-in for the video SDK's public API type com.valsafen.android.api.event.player.ContentProtectionSuccessEvent
// (no registry serves the SDK): only the getters the tree's ContentProtectionSuccessEventImpl implements.
package com.valsafen.android.api.event.player;

public interface ContentProtectionSuccessEvent extends PlayerEvent<ContentProtectionSuccessEvent> {

    String getMediaTrackType();
}
