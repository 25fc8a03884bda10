// Stand-in for the video SDK's public API type com.valsafen.android.api.event.player.SeekedEvent
// (no registry serves the SDK): only the getters the tree's SeekedEventImpl implements.
package com.valsafen.android.api.event.player;

public interface SeekedEvent extends PlayerEvent<SeekedEvent> {

    double getCurrentTime();
}
