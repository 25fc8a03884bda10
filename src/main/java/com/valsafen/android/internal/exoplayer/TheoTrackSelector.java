package com.valsafen.android.internal.exoplayer;

import android.util.Pair;

import com.google.android.exoplayer2.RendererConfiguration;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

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
     * Each renderer plays the first of its track groups whose wrapper has an active format, that
     * format selected. A wrapper without one is left out until it has.
     */
    @Override
    protected Pair<RendererConfiguration[], ExoTrackSelection[]> selectTracks(MappedTrackInfo mappedTrackInfo,
            int[][][] rendererFormatSupports, int[] rendererMixedMimeTypeAdaptationSupports,
            MediaSource.MediaPeriodId mediaPeriodId, Timeline timeline) {
        int rendererCount = mappedTrackInfo.getRendererCount();
        RendererConfiguration[] configurations = new RendererConfiguration[rendererCount];
        ExoTrackSelection[] selections = new ExoTrackSelection[rendererCount];
        for (int i = 0; i < rendererCount; i++) {
            TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(i);
            for (int j = 0; j < trackGroups.length && selections[i] == null; j++) {
                for (TrackWrapper trackWrapper : trackWrappers) {
                    if (trackWrapper.getTrackGroup().equals(trackGroups.get(j)) && trackWrapper.hasActiveFormat()) {
                        selections[i] = new TheoTrackSelection(trackGroups.get(j), trackWrapper.getActiveFormatIndex());
                        configurations[i] = RendererConfiguration.DEFAULT;
                    }
                }
            }
        }
        return Pair.create(configurations, selections);
    }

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
