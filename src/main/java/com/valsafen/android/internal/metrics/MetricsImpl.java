/*
 * Snapshot of playback metrics parsed from the page's metrics JSON. It holds buffered segment
 * counts, corrupted and dropped frame counts, a bandwidth estimate and the bytes loaded, all
 * read-only through the Metrics interface. No constructor or setter assigns the fields.
 */
package com.valsafen.android.internal.metrics;

import com.valsafen.android.api.metrics.BufferedSegments;
import com.valsafen.android.api.metrics.Metrics;

public class MetricsImpl implements Metrics {
    private BufferedSegmentsImpl bufferedSegments;
    private long corruptedVideoFrames;
    private double currentBandwidthEstimate;
    private long droppedVideoFrames;
    private long totalBytesLoaded;

    @Override
    public BufferedSegments getBufferedSegments() {
        return bufferedSegments;
    }

    @Override
    public long getCorruptedVideoFrames() {
        return corruptedVideoFrames;
    }

    @Override
    public double getCurrentBandwidthEstimate() {
        return currentBandwidthEstimate;
    }

    /**
     * The primitive field is boxed on return, so this getter never returns null, unlike what its
     * Long type allows.
     */
    @Override
    public Long getDroppedVideoFrames() {
        return droppedVideoFrames;
    }

    @Override
    public long getTotalBytesLoaded() {
        return totalBytesLoaded;
    }

    @Override
    public String toString() {
        return "Metrics{" +
                "bufferedSegments=" + bufferedSegments +
                ", corruptedVideoFrames=" + corruptedVideoFrames +
                ", currentBandwidthEstimate=" + currentBandwidthEstimate +
                ", droppedVideoFrames=" + droppedVideoFrames +
                ", totalBytesLoaded=" + totalBytesLoaded +
                '}';
    }
}
