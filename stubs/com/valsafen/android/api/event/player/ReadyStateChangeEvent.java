// Stand-in for the video SDK's public API type com.valsafen.android.api.event.player.ReadyStateChangeEvent
// (no registry serves the SDK): only the getters the tree's ReadyStateChangeEventImpl implements.
package com.valsafen.android.api.event.player;

import com.valsafen.android.api.player.ReadyState;

public interface ReadyStateChangeEvent extends PlayerEvent<ReadyStateChangeEvent> {

    double getCurrentTime();

    ReadyState getReadyState();
}
