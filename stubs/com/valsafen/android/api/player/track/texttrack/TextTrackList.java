// Stand-in for the video SDK's public API type
// com.valsafen.android.api.player.track.texttrack.TextTrackList (no registry serves the SDK), as
// TextTrackListImpl implements it (getItem comes from AbstractTrackList, typed Track).
package com.valsafen.android.api.player.track.texttrack;

import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.track.tracklist.TrackListEvent;
import com.valsafen.android.api.player.track.Track;

public interface TextTrackList extends EventDispatcher<TrackListEvent>, Iterable<TextTrack> {

    int length();

    Track getItem(int index);
}
