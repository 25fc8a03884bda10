// Stand-in for the video SDK's public API type com.valsafen.android.api.event.player.SegmentNotFoundEvent
// (no registry serves the SDK): only the getters the tree's SegmentNotFoundEventImpl implements.
package com.valsafen.android.api.event.player;

public interface SegmentNotFoundEvent extends PlayerEvent<SegmentNotFoundEvent> {

    String getError();

    int getRetryCount();

    double getSegmentStartTime();
}
