// Stand-in for the video SDK's public API type
// com.valsafen.android.api.player.track.texttrack.TextTrack (no registry serves the SDK), as
// TextTrackImpl implements it.
package com.valsafen.android.api.player.track.texttrack;

import com.valsafen.android.api.player.track.Track;
import com.valsafen.android.api.player.track.texttrack.cue.TextTrackCueList;

public interface TextTrack extends Track {

    TextTrackCueList getActiveCues();

    TextTrackCueList getCues();

    String getInBandMetadataTrackDispatchType();

    TextTrackMode getMode();

    void setMode(TextTrackMode mode);

    TextTrackReadyState getReadyState();

    TextTrackType getType();
}
