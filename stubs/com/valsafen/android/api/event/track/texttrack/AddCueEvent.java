// Stand-in for the video SDK's public API type com.valsafen.android.api.event.track.texttrack.AddCueEvent (no registry
// serves the SDK); only what the tree's event classes implement and call.
package com.valsafen.android.api.event.track.texttrack;

import com.valsafen.android.api.event.track.TrackEvent;
import com.valsafen.android.api.player.track.texttrack.TextTrack;
import com.valsafen.android.api.player.track.texttrack.cue.TextTrackCue;

public interface AddCueEvent extends TrackEvent<AddCueEvent> {

    TextTrackCue getCue();

    TextTrack getTrack();
}
