/*
 * Checks TheoChunkSource, which hands ExoPlayer the media segments it was given, one chunk at a
 * time, by load position. The add helper registers a segment with a start and end time in
 * microseconds, and the next helper asks for the chunk to load at a position. The tests cover the
 * following: a small gap between segments is stepped over, while a larger gap gives no chunk
 * without ending the stream; the stream ends only once it is marked; removing a range drops any
 * segment that overlaps it; and Timestamp treats one instant written on two timescales as equal.
 */
package com.valsafen.android.internal.exoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.chunk.ChunkHolder;
import com.google.android.exoplayer2.source.chunk.MediaChunk;
import com.valsafen.android.internal.util.SourceChunk;

import java.util.Collections;
import java.util.HashSet;

import app.timeline.TimeRange;
import app.timeline.Timestamp;
import json.serializer.JsonHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TheoChunkSourceTest {

    private static final Format FORMAT = new Format.Builder().setId("audio").setContainerMimeType("audio/mp4").build();

    /**
     * The chunk source is built for an audio track from a one-format track group with track 0
     * selected, and each test gets a new one.
     */
    private final TheoChunkSource chunkSource = new TheoChunkSource.ChunkSourceFactory(new TheoDataSource.DataSourceFactory())
            .createChunkSource(C.TRACK_TYPE_AUDIO, new TheoTrackSelection(new TrackGroup(FORMAT), 0));

    private void add(String id, long startUs, long endUs) {
        SourceChunk chunk = JsonHelper.fromJson("{\"id\":\"" + id + "\",\"uri\":\"segments/" + id + "\"}", SourceChunk.class);
        // The chunk JSON uses the segment id as its relative URI, so segment data is never loaded
        // here.
        chunkSource.addSegment(new MediaSegment(chunk, TimeRange.create(startUs, endUs), FORMAT, null, 0, false));
    }

    private ChunkHolder next(long loadPositionUs) {
        ChunkHolder out = new ChunkHolder();
        chunkSource.getNextChunk(0, loadPositionUs, Collections.emptyList(), out);
        return out;
    }

    @Test
    public void aGapUpToTheToleranceIsSkippedAndTheStreamEndsAfterItsLastSegment() {
        add("a", 0, 1_000_000);
        add("b", 1_050_000, 2_000_000);
        add("c", 3_000_000, 4_000_000);

        // The gap from a's end at 1,000,000 µs to b's start at 1,050,000 µs is 50,000 µs. It is
        // stepped over, so asking at 1,000,000 µs gives b.
        assertEquals(1_050_000, ((MediaChunk) next(1_000_000).chunk).startTimeUs);
        ChunkHolder atGap = next(2_000_000);
        // Between b's end and c's start lies 1,000,000 µs. That is beyond the tolerance, so no
        // chunk comes back, and the stream does not end either.
        assertNull(atGap.chunk);
        assertFalse(atGap.endOfStream);
        // Even past the last segment, the stream only ends once markEndOfStream has been called.
        assertFalse(next(4_000_000).endOfStream);
        chunkSource.markEndOfStream();
        assertTrue(next(4_000_000).endOfStream);
    }

    @Test
    public void aStreamWithNoSegmentsEndsWhenMarked() {
        chunkSource.markEndOfStream();
        // Without segments, a marked stream ends at position 0.
        assertTrue(next(0).endOfStream);
    }

    @Test
    public void removingARangeDropsTheSegmentThatOverlapsIt() {
        add("a", 0, 10_000_000);
        add("b", 20_000_000, 30_000_000);

        // Only b overlaps 25 to 28 s. The whole of b is removed, not just that part, so one
        // segment comes back and a remains alone in the ranges.
        assertEquals(1, chunkSource.removeSegments(TimeRange.create(25_000_000, 28_000_000)).size());
        assertEquals(Collections.singletonList(TimeRange.create(0, 10_000_000)), chunkSource.getRanges());
    }

    @Test
    public void oneInstantOnTwoTimescalesIsOneKey() {
        HashSet<Timestamp> set = new HashSet<>();
        set.add(new Timestamp(2, Timestamp.DEFAULT_TIMESCALE));
        set.add(new Timestamp(2_000_000, Timestamp.MICROSEC_TIMESCALE));
        // The set must hold only one entry, because the test treats 2 on the default timescale and
        // 2,000,000 on the microsecond timescale as one instant. That requires equals and hashCode
        // to agree across timescales.
        assertEquals(1, set.size());
    }
}
