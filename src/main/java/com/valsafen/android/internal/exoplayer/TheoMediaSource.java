package com.valsafen.android.internal.exoplayer;

import com.valsafen.exoplayer2.source.MediaSource;
import com.valsafen.exoplayer2.source.MediaSourceEventListener;
import com.valsafen.exoplayer2.source.SinglePeriodTimeline;

import java.util.List;

public class TheoMediaSource implements MediaSource {

    private static String TAG = TheoMediaSource.class.getSimpleName();

    private MediaSource.Listener sourceListener;

    private TheoMediaPeriod mediaPeriod;
    private TheoChunkSource.ChunkSourceFactory chunkSourceFactory;
    private List<TrackWrapper> trackWrappers;
    private long durationUs;

    private MediaSourceEventListener.EventDispatcher eventDispatcher;
    private TheoCallbackHandler trackSelectedCallback;

    /**
     * Publishes a single-period timeline that is marked seekable. TAG is passed as the manifest
     * only when manifest is true. After release() nothing is sent.
     */
    private void notifySourceInfoRefreshed(long durationUs, boolean manifest) {
        SinglePeriodTimeline timeline = new SinglePeriodTimeline(durationUs, true);
        if (sourceListener != null) {
            sourceListener.onSourceInfoRefreshed(this, timeline, manifest ? TAG : null);
        }
    }

    /**
     * Sets the duration.
     *
     * @param durationUs The duration in microseconds.
     */
    public void setDuration(long durationUs) {
        // An unchanged duration sends no refresh, which avoids duplicate timeline updates.
        if (this.durationUs == durationUs) {
            return;
        }
        // The listener is notified before the field is updated. During the callback, durationUs
        // still holds the old value.
        notifySourceInfoRefreshed(durationUs, true);
        this.durationUs = durationUs;
    }

    /**
     * Asks the media period to continue loading.
     */
    public void continueLoading() {
        // Requires mediaPeriod to exist, otherwise this throws NullPointerException.
        mediaPeriod.requestContinueLoading();
    }

    /**
     * Sets the callback handler for track selection.
     *
     * @param callbackHandler The callback handler.
     */
    public void setTrackSelectedCallback(TheoCallbackHandler callbackHandler) {
        this.trackSelectedCallback = callbackHandler;
    }

    /**
     * Add a wrapper for a track.
     *
     * @param trackWrapper the new wrapper
     */
    public void addTrackWrapper(TrackWrapper trackWrapper) {
        trackWrappers.add(trackWrapper);
    }

    public void release() {
        // Only detaches the listener. Later duration changes are dropped.
        sourceListener = null;
    }

}
