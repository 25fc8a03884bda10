package com.valsafen.android.internal.exoplayer;

import com.valsafen.exoplayer2.trackselection.MappingTrackSelector;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the wrappers that registered themselves in the TrackWrapper constructor. They are removed
 * on release.
 */
public class TheoTrackSelector extends MappingTrackSelector {

    // Private fields.

    private List<TrackWrapper> trackWrappers = new ArrayList<>(2);

    /**
     * Exposes the protected invalidate() so a wrapper can force a new selection after a reset.
     */
    public void invalidateSelection() {
        invalidate();
    }

    /**
     *  Add a wrapper for a track.
     *
     * @param trackWrapper the new wrapper
     */
    public void addTrackWrapper(TrackWrapper trackWrapper) {
        trackWrappers.add(trackWrapper);
    }

    /**
     *  Remove a wrapper for a track.
     *
     * @param trackWrapper the wrapper
     */
    public void removeTrackWrapper(TrackWrapper trackWrapper) {
        // Removes the first equal entry. A wrapper that was never added is ignored.
        trackWrappers.remove(trackWrapper);
    }

}
