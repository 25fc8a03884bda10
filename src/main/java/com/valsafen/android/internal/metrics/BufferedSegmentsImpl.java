/*
 * Read-only holder for the counts of buffered audio and video segments. It is filled from the
 * page's metrics JSON as part of MetricsImpl and shown in its toString.
 */
package com.valsafen.android.internal.metrics;

import com.valsafen.android.api.metrics.BufferedSegments;

public class BufferedSegmentsImpl implements BufferedSegments {
    /**
     * No constructor or setter assigns these, so outside deserialization they stay 0.
     */
    private long amountOfBufferedAudioSegments;
    private long amountOfBufferedVideoSegments;

    @Override
    public long getAmountOfBufferedAudioSegments() {
        return amountOfBufferedAudioSegments;
    }

    @Override
    public long getAmountOfBufferedVideoSegments() {
        return amountOfBufferedVideoSegments;
    }

    @Override
    public String toString() {
        return "BufferedSegments{" +
                "amountOfBufferedAudioSegments=" + amountOfBufferedAudioSegments +
                ", amountOfBufferedVideoSegments=" + amountOfBufferedVideoSegments +
                '}';
    }
}
