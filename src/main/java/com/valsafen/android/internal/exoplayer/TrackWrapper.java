/*
 * Links one track of the web player to ExoPlayer. It registers itself with the track selector,
 * keeps the active format and each format's initializer, and feeds segments into the chunk source
 * of the sample stream the media period hands it. addSegment, putInitializer, finishStream and
 * discardRange check through PlayerUtils.requireTrue that the wrapper holds a stream. addSegment
 * and putInitializer also need an active format set through selectFormat. After a reset, the next
 * selectFormat invalidates the selector so that a new stream is selected, and discarded segments
 * are removed from the storage holding their bytes.
 */
package com.valsafen.android.internal.exoplayer;

import com.valsafen.android.internal.cache.CacheSegmentStorage;
import com.valsafen.android.internal.util.SourceChunk;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.SampleStream;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.chunk.ChunkSampleStream;

import app.timeline.TimeRange;
import app.cast.PlayerUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class TrackWrapper {

    // Private fields.

    private final String trackId;
    private final int trackType;
    private final TrackGroup trackGroup;

    /**
     * Copied into each new segment in addSegment, so a change affects only segments added
     * afterwards.
     */
    private long sampleOffsetUs = 0;
    private final TheoTrackSelector trackSelector;

    private ChunkSampleStream<TheoChunkSource> sampleStream;
    private TheoTrackSelection trackSelection;
    /**
     * Stays C.INDEX_UNSET until selectFormat, and the selector skips this wrapper until then.
     */
    private int activeFormatIndex;
    /**
     * Keyed by format index; a later put for the same format replaces the earlier initializer.
     */
    private HashMap<Integer, SourceChunk> initializerSegments;

    /**
     * Set by reset and cleared by the next selectFormat, which then invalidates the selection
     * once.
     */
    private boolean streamResetRequired;

    public TrackWrapper(String trackId, int trackType, TrackGroup trackGroup, TheoTrackSelector trackSelector) {
        this.trackId = trackId;
        this.trackType = trackType;
        this.trackGroup = trackGroup;
        this.trackSelector = trackSelector;
        activeFormatIndex = C.INDEX_UNSET;
        initializerSegments = new HashMap<>();
        streamResetRequired = false;
        // Registering here makes the wrapper known to the selector before it has any format.
        trackSelector.addTrackWrapper(this);
    }

    private void removeSegments(Collection<MediaSegment> segmentsToDiscard) {
        for (MediaSegment segmentToDiscard : segmentsToDiscard) {
            SourceChunk chunk = segmentToDiscard.getDataRef();
            // Each chunk's storage is looked up separately, so segments held in memory and in the
            // cache are each removed from their own storage.
            SegmentStorage segmentStorage = SegmentStorage.getSession(chunk);
            segmentStorage.removeSegment(chunk);
        }
    }


    // Public methods.

    /**
     * Marks the track's stream as ended.
     */
    public void finishStream() {
        PlayerUtils.requireTrue(hasSampleStream());
        TheoChunkSource chunkSource = sampleStream.getChunkSource();
        chunkSource.markEndOfStream();
    }

    /**
     * Add an initializer segment for a specific format.
     *
     * @param sourceChunk The initializer source.
     */
    public void putInitializer(SourceChunk sourceChunk) {
        PlayerUtils.requireTrue(hasSampleStream());
        // Stored under the active format, so a format must be selected first. Segments added later
        // for that format then reference this initializer.
        initializerSegments.put(getActiveFormatIndex(), sourceChunk);

        SegmentStorage segmentStorage;
        // The same lookup as SegmentStorage.getSession, under the same class lock.
        synchronized (SegmentStorage.class) {
            segmentStorage = OnlineSegmentStorage.findSession(sourceChunk);
            if (segmentStorage == null) {
                segmentStorage = CacheSegmentStorage.getInstance();
            }
        }
        // Marking also counts down the other not-yet-added online sessions of that storage.
        segmentStorage.markAdded(sourceChunk);
    }

    /**
     * Add a data segment for the active format.
     *
     * @param sourceChunk         The data source.
     * @param timeRange           The time range the segment represents (in media time).
     * @param endOfStream         Set to true when this is the last segment in the stream.
     */
    public void addSegment(SourceChunk sourceChunk, TimeRange timeRange, boolean endOfStream) {
        PlayerUtils.requireTrue(hasSampleStream());
        int formatIndex = getActiveFormatIndex();
        Format format = trackGroup.getFormat(formatIndex);
        SourceChunk initializerSegment = initializerSegments.get(formatIndex);
        // The initializer is captured now, so a later putInitializer does not change segments
        // already added. It is null when none was put for this format.
        MediaSegment segment = new MediaSegment(sourceChunk, timeRange, format, initializerSegment, sampleOffsetUs, endOfStream);
        sampleStream.getChunkSource().addSegment(segment);

        SegmentStorage segmentStorage;
        synchronized (SegmentStorage.class) {
            segmentStorage = OnlineSegmentStorage.findSession(sourceChunk);
            if (segmentStorage == null) {
                segmentStorage = CacheSegmentStorage.getInstance();
            }
        }
        segmentStorage.markAdded(sourceChunk);
    }

    public void selectFormat(Format format) {
        // The format is resolved to its index in the group, which segments and the selector use.
        activeFormatIndex = PlayerUtils.indexOfFormat(trackGroup, format);
        if (streamResetRequired) {
            streamResetRequired = false;
            // Runs only on the first format selection after a reset; for example, a reset followed
            // by two selectFormat calls invalidates once.
            trackSelector.invalidateSelection();
        }
    }

    /**
     * Discards the segments that overlap the given time range.
     *
     * @param timeRange The time range to discard (in media time).
     */
    public void discardRange(TimeRange timeRange) {
        PlayerUtils.requireTrue(hasSampleStream());
        TheoChunkSource chunkSource = sampleStream.getChunkSource();
        // Ranges leave the chunk source first, then the returned segments are freed from their
        // storage.
        List<MediaSegment> segmentsToDiscard = chunkSource.removeSegments(timeRange);
        removeSegments(segmentsToDiscard);
    }

    boolean hasActiveFormat() {
        return activeFormatIndex != C.INDEX_UNSET;
    }

    int getActiveFormatIndex() {
        // Fails when no format has been selected.
        PlayerUtils.requireTrue(activeFormatIndex != C.INDEX_UNSET);
        return activeFormatIndex;
    }

    public void reset() {
        streamResetRequired = true;
        // Storage bytes are freed before the chunk source clears. getSegments is a view of the
        // segments, so clearing first would leave nothing to free.
        if (sampleStream != null) {
            Collection<MediaSegment> segments = sampleStream.getChunkSource().getSegments();
            removeSegments(segments);
        }
        if (sampleStream != null) {
            sampleStream.getChunkSource().clear();
        }
    }

    public synchronized void release() {
        // Resetting first frees the segments while the stream is still held.
        reset();
        initializerSegments.clear();
        trackSelector.removeTrackWrapper(this);
        if (sampleStream != null) {
            // The chunk source forgets its loaded initializer before the stream is released.
            sampleStream.getChunkSource().resetInitializer();
            sampleStream.release();
            sampleStream = null;
        }
    }

    /**
     * Hands over the stream the track is selected into. The wrapper releases the stream it held,
     * so each stream is released once, here or in release().
     */
    synchronized void setSampleStream(ChunkSampleStream<TheoChunkSource> sampleStream, TheoTrackSelection trackSelection) {
        // Passing the stream already held does not release it.
        if (this.sampleStream != null && this.sampleStream != sampleStream) {
            this.sampleStream.release();
        }
        this.sampleStream = sampleStream;
        this.trackSelection = trackSelection;
    }

    /**
     * Releases the stream if it is the one this wrapper holds (the period drops it).
     */
    synchronized void releaseSampleStream(SampleStream sampleStream) {
        if (this.sampleStream == sampleStream) {
            // Releases the held stream through setSampleStream and clears the selection as well.
            setSampleStream(null, null);
        }
    }

    private boolean hasSampleStream() {
        return sampleStream != null;
    }

    public void setSampleOffset(long sampleOffsetUs) {
        this.sampleOffsetUs = sampleOffsetUs;
    }

    public List<TimeRange> getRanges() {
        // Needs a stream; without one this throws NullPointerException.
        return sampleStream.getChunkSource().getRanges();
    }

    public long getSampleOffset() {
        return sampleOffsetUs;
    }

    TrackGroup getTrackGroup() {
        return trackGroup;
    }

    public String getTrackId() {
        return trackId;
    }

    public int getTrackType() {
        return trackType;
    }

}
