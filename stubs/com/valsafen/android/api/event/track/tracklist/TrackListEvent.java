// Stand-in for the video SDK's public API type com.valsafen.android.api.event.track.tracklist.TrackListEvent (no registry
// serves the SDK); only what the tree's event classes implement and call.
package com.valsafen.android.api.event.track.tracklist;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.player.track.Track;

public interface TrackListEvent<E extends Event, T extends Track> extends Event<E> {

    T getTrack();
}
