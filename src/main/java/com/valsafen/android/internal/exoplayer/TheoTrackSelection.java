/*
 * A fixed selection of one track from a group. Nothing adapts, since updateSelectedTrack does
 * nothing, and the reported reason is manual with no extra data.
 */
package com.valsafen.android.internal.exoplayer;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.chunk.MediaChunk;
import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;
import com.google.android.exoplayer2.trackselection.BaseTrackSelection;

import java.util.List;

public class TheoTrackSelection extends BaseTrackSelection {

    /**
     * Never assigned, so it stays 0, the position of the single selected track.
     */
    private int selectedIndex;

    /**
     * Selects the group's track at this index, the only track of the selection (index 0).
     */
    public TheoTrackSelection(TrackGroup group, int track) {
        super(group, track);
    }

    @Override
    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public int getSelectionReason() {
        // The web player picks the active format.
        return C.SELECTION_REASON_MANUAL;
    }

    @Override
    public Object getSelectionData() {
        // No selection data is attached to the chunks built from this selection.
        return null;
    }

    @Override
    public void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs,
                                    List<? extends MediaChunk> queue, MediaChunkIterator[] mediaChunkIterators) {
    }

}
