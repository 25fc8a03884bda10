package com.valsafen.android.internal.exoplayer;

import android.net.Uri;

import app.timeline.TimeRange2;
import app.timeline.TimeRangeMap;

import com.valsafen.exoplayer2.source.chunk.ChunkExtractorWrapper;
import com.valsafen.exoplayer2.source.chunk.ChunkSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Keeps media segments keyed by their time range. timeLine tracks the same ranges, so both must
 * always change together.
 */
public class TheoChunkSource implements ChunkSource {

    // Private fields.

    private static final int SEGMENT_GAP_START_TOLERANCE_IN_US = 100000;

    private ChunkExtractorWrapper extractorWrapper;

    private TheoTrackSelection trackSelection;

    private Uri loadingInitializerUri;
    private Uri loadedInitializerUri;
    private TimeRangeMap timeLine;
    private HashMap<TimeRange2, MediaSegment> segments;
    private TheoDataSource dataSource;

    // Segment removal
    public List<MediaSegment> removeSegments(TimeRange2 timeRangeToRemove) {
        // Collects every stored range that overlaps the given range, not only ranges fully inside
        // it.
        TreeMap<Long, TimeRange2> rangesToRemove = timeLine.getOverlapping(timeRangeToRemove);
        ArrayList<MediaSegment> segmentsToDiscard = new ArrayList<>();
        for (Map.Entry<Long, TimeRange2> rangeToRemove : rangesToRemove.entrySet()) {
            // The range returned by the timeline is the key for the segment map. A range with no
            // segment adds null to the result.
            TimeRange2 originalRange = timeLine.removeRange(rangeToRemove.getKey());
            MediaSegment removedSegment = segments.remove(originalRange);
            segmentsToDiscard.add(removedSegment);
        }
        return segmentsToDiscard;
    }

    /**
     * Adds a media segment.
     *
     * @param segment The media segment.
     */
    public void addSegment(MediaSegment segment) {
        TimeRange2 timeRange = segment.getTimeRange();
        // The range and the segment are stored under the same TimeRange2 object, so the later
        // lookup in removeSegments finds it.
        timeLine.addRange(timeRange);
        segments.put(timeRange, segment);
    }

    /**
     * Remove all data from the source.
     */
    void clear() {
        timeLine.clearRanges();
        segments.clear();
    }

    void markEndOfStream() {
        // Flags the segment that belongs to the last range in the timeline.
        TimeRange2 timeRange = timeLine.getLastRange();
        MediaSegment segment = segments.get(timeRange);
        segment.markEndOfStream();
    }

    public Collection<MediaSegment> getSegments() {
        // This is a live view of the map. clear() empties it, so callers must finish iterating
        // before clearing.
        return segments.values();
    }

    ArrayList<TimeRange2> getRanges() {
        return timeLine.getRanges();
    }

    /**
     * Resets the initializer
     */
    public void resetInitializer() {
        // Only the loaded initializer is forgotten. loadingInitializerUri is left as it is.
        this.loadedInitializerUri = null;
    }

    public static final class ChunkSourceFactory {
        private TheoDataSource.DataSourceFactory dataSourceFactory;
    }
}
