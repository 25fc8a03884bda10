// Stand-in for the video SDK's public API type com.valsafen.android.api.event.track.texttrack.list.RemoveTrackEvent (no registry
// serves the SDK); only what the tree's event classes implement and call.
package com.valsafen.android.api.event.track.texttrack.list;

import com.valsafen.android.api.event.track.tracklist.TrackListEvent;
import com.valsafen.android.api.player.track.texttrack.TextTrack;

public interface RemoveTrackEvent extends TrackListEvent<RemoveTrackEvent, TextTrack> {
}
