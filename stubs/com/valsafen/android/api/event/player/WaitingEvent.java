// Stand-in for the video SDK's public API type com.valsafen.android.api.event.player.WaitingEvent
// (no registry serves the SDK): only the getters the tree's WaitingEventImpl implements.
package com.valsafen.android.api.event.player;

public interface WaitingEvent extends PlayerEvent<WaitingEvent> {

    String getCurrentTime();
}
