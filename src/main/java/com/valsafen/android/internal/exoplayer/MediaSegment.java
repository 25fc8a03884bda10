/*
 * Holds one media segment, as TrackWrapper builds it and TheoChunkSource reads it. It carries the
 * data chunk, its time range in media time, its format, the initializer chunk of that format (null
 * when none was put) and the sample offset. Everything is fixed at construction except the
 * end-of-stream flag, which markEndOfStream can set later and nothing clears.
 */
package com.valsafen.android.internal.exoplayer;

import com.valsafen.android.internal.util.SourceChunk;
import com.google.android.exoplayer2.Format;

import app.timeline.TimeRange;

public class MediaSegment {

    private final TimeRange timeRange;
    private final SourceChunk dataRef;
    private final Format format;
    private final SourceChunk initializerRef;
    /**
     * TheoChunkSource adds this to both ends of the time range to place the segment on the
     * playback timeline. For example, range 0 to 2,000,000 with offset 500,000 becomes 500,000 to
     * 2,500,000.
     */
    private final long sampleOffsetUs;
    private boolean endOfStream;

    MediaSegment(SourceChunk dataRef,
                 TimeRange timeRange,
                 Format format,
                 SourceChunk initializerRef,
                 long sampleOffsetUs,
                 boolean endOfStream) {
        this.dataRef = dataRef;
        this.timeRange = timeRange;
        this.format = format;
        this.initializerRef = initializerRef;
        this.sampleOffsetUs = sampleOffsetUs;
        this.endOfStream = endOfStream;
    }

    SourceChunk getDataRef() {
        return dataRef;
    }

    TimeRange getTimeRange() {
        return timeRange;
    }

    Format getFormat() {
        return format;
    }

    SourceChunk getInitializerRef() {
        return initializerRef;
    }

    long getSampleOffsetUs() {
        return sampleOffsetUs;
    }

    boolean isEndOfStream() {
        return endOfStream;
    }

    void markEndOfStream() {
        endOfStream = true;
    }

}
