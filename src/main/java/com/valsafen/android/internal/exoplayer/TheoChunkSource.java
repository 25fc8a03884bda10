package com.valsafen.android.internal.exoplayer;

import android.net.Uri;

import app.timeline.TimeRange;
import app.timeline.TimeRangeMap;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.source.chunk.BundledChunkExtractor;
import com.google.android.exoplayer2.source.chunk.Chunk;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.source.chunk.ChunkHolder;
import com.google.android.exoplayer2.source.chunk.ChunkSource;
import com.google.android.exoplayer2.source.chunk.ContainerMediaChunk;
import com.google.android.exoplayer2.source.chunk.InitializationChunk;
import com.google.android.exoplayer2.source.chunk.MediaChunk;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.valsafen.android.internal.util.SourceChunk;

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

    private ChunkExtractor extractorWrapper;

    private TheoTrackSelection trackSelection;

    private Uri loadingInitializerUri;
    private Uri loadedInitializerUri;
    private TimeRangeMap timeLine;
    private HashMap<TimeRange, MediaSegment> segments;
    private TheoDataSource dataSource;
    /**
     * Set when the stream is marked as ended while no segment is held; any added segment or a clear
     * drops it.
     */
    private boolean endOfStreamWithoutSegments;

    private TheoChunkSource(TheoTrackSelection trackSelection, TheoDataSource dataSource, ChunkExtractor extractorWrapper) {
        this.trackSelection = trackSelection;
        this.dataSource = dataSource;
        this.extractorWrapper = extractorWrapper;
        timeLine = new TimeRangeMap();
        segments = new HashMap<>();
    }

    /**
     * Hands out the segment at the load position (a gap of up to SEGMENT_GAP_START_TOLERANCE_IN_US
     * before it is skipped), its initializer first when that is not the one loaded last. Past the
     * last segment the stream ends if that segment is marked as the end (with no segment, if the
     * stream was marked as ended); otherwise nothing is loaded until more segments are added.
     */
    @Override
    public synchronized void getNextChunk(long playbackPositionUs, long loadPositionUs, List<? extends MediaChunk> queue, ChunkHolder out) {
        MediaSegment segment = null;
        for (TimeRange timeRange : timeLine.getRanges()) {
            segment = segments.get(timeRange);
            long startUs = timeRange.getStartUs() + segment.getSampleOffsetUs();
            long endUs = timeRange.getEndUs() + segment.getSampleOffsetUs();
            if (endUs <= loadPositionUs || startUs > loadPositionUs + SEGMENT_GAP_START_TOLERANCE_IN_US) {
                continue;
            }
            SourceChunk initializer = segment.getInitializerRef();
            if (initializer != null && !initializer.getUri().equals(loadedInitializerUri)) {
                loadingInitializerUri = initializer.getUri();
                out.chunk = new InitializationChunk(dataSource, dataSpec(initializer), segment.getFormat(),
                        trackSelection.getSelectionReason(), trackSelection.getSelectionData(), extractorWrapper);
            } else {
                out.chunk = new ContainerMediaChunk(dataSource, dataSpec(segment.getDataRef()), segment.getFormat(),
                        trackSelection.getSelectionReason(), trackSelection.getSelectionData(), startUs, endUs,
                        C.TIME_UNSET, C.TIME_UNSET, C.INDEX_UNSET, 1, segment.getSampleOffsetUs(), extractorWrapper);
            }
            return;
        }
        out.endOfStream = segment == null ? endOfStreamWithoutSegments : segment.isEndOfStream()
                && timeLine.getLastRange().getEndUs() + segment.getSampleOffsetUs() <= loadPositionUs;
    }

    private static DataSpec dataSpec(SourceChunk sourceChunk) {
        return new DataSpec.Builder().setUri(sourceChunk.getUri()).setCustomData(sourceChunk).build();
    }

    @Override
    public void onChunkLoadCompleted(Chunk chunk) {
        if (chunk instanceof InitializationChunk) {
            loadedInitializerUri = loadingInitializerUri;
        }
    }

    @Override
    public boolean onChunkLoadError(Chunk chunk, boolean cancelable, LoadErrorHandlingPolicy.LoadErrorInfo loadErrorInfo,
                                    LoadErrorHandlingPolicy loadErrorHandlingPolicy) {
        // Not handled here: the load error handling policy retries the chunk.
        return false;
    }

    @Override
    public long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
        return positionUs;
    }

    @Override
    public void maybeThrowError() {
    }

    @Override
    public int getPreferredQueueSize(long playbackPositionUs, List<? extends MediaChunk> queue) {
        return queue.size();
    }

    @Override
    public boolean shouldCancelLoad(long playbackPositionUs, Chunk loadingChunk, List<? extends MediaChunk> queue) {
        return false;
    }

    @Override
    public void release() {
    }

    // Segment removal
    public synchronized List<MediaSegment> removeSegments(TimeRange timeRangeToRemove) {
        // Collects every stored range that overlaps the given range, not only ranges fully inside
        // it.
        TreeMap<Long, TimeRange> rangesToRemove = timeLine.getOverlapping(timeRangeToRemove);
        ArrayList<MediaSegment> segmentsToDiscard = new ArrayList<>();
        for (Map.Entry<Long, TimeRange> rangeToRemove : rangesToRemove.entrySet()) {
            // The range returned by the timeline is the key for the segment map. A range with no
            // segment adds null to the result.
            TimeRange originalRange = timeLine.removeRange(rangeToRemove.getKey());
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
    public synchronized void addSegment(MediaSegment segment) {
        TimeRange timeRange = segment.getTimeRange();
        // The range and the segment are stored under the same TimeRange object, so the later
        // lookup in removeSegments finds it.
        timeLine.addRange(timeRange);
        segments.put(timeRange, segment);
        endOfStreamWithoutSegments = false;
    }

    /**
     * Remove all data from the source.
     */
    synchronized void clear() {
        timeLine.clearRanges();
        segments.clear();
        endOfStreamWithoutSegments = false;
    }

    synchronized void markEndOfStream() {
        // Flags the segment that belongs to the last range in the timeline, or the source itself
        // when it holds no segment.
        if (segments.isEmpty()) {
            endOfStreamWithoutSegments = true;
            return;
        }
        TimeRange timeRange = timeLine.getLastRange();
        MediaSegment segment = segments.get(timeRange);
        segment.markEndOfStream();
    }

    public Collection<MediaSegment> getSegments() {
        // This is a live view of the map. clear() empties it, so callers must finish iterating
        // before clearing.
        return segments.values();
    }

    ArrayList<TimeRange> getRanges() {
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

        public ChunkSourceFactory(TheoDataSource.DataSourceFactory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        /**
         * A chunk source over the selected format, whose container picks the extractor
         * (fragmented MP4 unless it is Matroska or WebM).
         */
        TheoChunkSource createChunkSource(int trackType, TheoTrackSelection trackSelection) {
            ChunkExtractor extractor = BundledChunkExtractor.FACTORY.createProgressiveMediaExtractor(
                    trackType, trackSelection.getSelectedFormat(), false, new ArrayList<>(), null, PlayerId.UNSET);
            return new TheoChunkSource(trackSelection, dataSourceFactory.createDataSource(), extractor);
        }
    }
}
