// Stand-in for the video SDK's public API type com.valsafen.android.api.metrics.Metrics (not served by any
// registry): only the members the tree calls.
package com.valsafen.android.api.metrics;

public interface Metrics {

    BufferedSegments getBufferedSegments();

    long getCorruptedVideoFrames();

    double getCurrentBandwidthEstimate();

    Long getDroppedVideoFrames();

    long getTotalBytesLoaded();
}
