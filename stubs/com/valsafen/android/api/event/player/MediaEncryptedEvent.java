// Stand-in for the video SDK's public API type com.valsafen.android.api.event.player.MediaEncryptedEvent
// (no registry serves the SDK): only the getters the tree's MediaEncryptedEventImpl implements.
package com.valsafen.android.api.event.player;

public interface MediaEncryptedEvent extends PlayerEvent<MediaEncryptedEvent> {

    double getCurrentTime();

    String getInitData();

    String getInitDataType();
}
