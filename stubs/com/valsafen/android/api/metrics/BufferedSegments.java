// Stand-in for the video SDK's public API type com.valsafen.android.api.metrics.BufferedSegments (not served by any
// registry): only the members the tree calls.
package com.valsafen.android.api.metrics;

public interface BufferedSegments {

    long getAmountOfBufferedAudioSegments();

    long getAmountOfBufferedVideoSegments();
}
