// Stand-in for the video SDK's public API type
// com.valsafen.android.api.player.track.mediatrack.MediaTrackList (no registry serves the SDK):
// the player's audio or video tracks (getItem comes from AbstractTrackList, typed Track).
package com.valsafen.android.api.player.track.mediatrack;

import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.track.tracklist.TrackListEvent;
import com.valsafen.android.api.player.track.Track;

public interface MediaTrackList extends EventDispatcher<TrackListEvent> {

    int length();

    Track getItem(int index);
}
