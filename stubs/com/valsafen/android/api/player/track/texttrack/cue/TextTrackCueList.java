// Stand-in for the video SDK's public API type
// com.valsafen.android.api.player.track.texttrack.cue.TextTrackCueList (no registry serves the
// SDK): the cues of a text track.
package com.valsafen.android.api.player.track.texttrack.cue;

import com.valsafen.android.api.util.SimpleList;

public interface TextTrackCueList extends Iterable<TextTrackCue>, SimpleList<TextTrackCue> {

    int length();

    TextTrackCue getItem(int index);
}
