/*
 * Gives ExoPlayer a single-period source built from the track wrappers added to it. prepareSource
 * records the caller, makes a handler on the current looper, prepares the DRM session manager and
 * publishes the timeline. setDuration republishes the timeline through that handler when the
 * duration changes. createPeriod makes the period that does the loading, and continueLoading asks
 * it for more, so continueLoading needs a period created first. release and releaseSource both
 * stop further timeline updates; only releaseSource also releases the DRM session manager.
 */
package com.valsafen.android.internal.exoplayer;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.SinglePeriodTimeline;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.List;

public class TheoMediaSource implements MediaSource {

    /**
     * Passed as the timeline's manifest when setDuration publishes a new duration.
     */
    private static String TAG = TheoMediaSource.class.getSimpleName();

    /**
     * Null before prepareSource and after either release method, and timeline updates are dropped
     * while it is null.
     */
    private MediaSource.MediaSourceCaller sourceListener;

    private TheoMediaPeriod mediaPeriod;
    private TheoChunkSource.ChunkSourceFactory chunkSourceFactory;
    private List<TrackWrapper> trackWrappers;
    private long durationUs;

    private MediaSourceEventListener.EventDispatcher eventDispatcher;
    private TheoCallbackHandler trackSelectedCallback;
    private DrmSessionEventListener.EventDispatcher drmEventDispatcher;
    private TheoDrmSessionManager drmSessionManager;
    private Handler playbackHandler;

    /**
     * The duration is unknown until set.
     */
    public TheoMediaSource(TheoChunkSource.ChunkSourceFactory chunkSourceFactory, TheoDrmSessionManager drmSessionManager) {
        this.chunkSourceFactory = chunkSourceFactory;
        this.drmSessionManager = drmSessionManager;
        trackWrappers = new ArrayList<>();
        durationUs = C.TIME_UNSET;
        eventDispatcher = new MediaSourceEventListener.EventDispatcher();
        drmEventDispatcher = new DrmSessionEventListener.EventDispatcher();
    }

    /**
     * Publishes a single-period timeline that is marked seekable. TAG is passed as the manifest
     * only when manifest is true. After release() nothing is sent. The caller hears of it on the
     * playback thread.
     */
    private void notifySourceInfoRefreshed(long durationUs, boolean manifest) {
        // Built at once from the argument, so the posted task reports this duration even if the
        // field changes before it runs.
        SinglePeriodTimeline timeline = new SinglePeriodTimeline(durationUs, true, false, false, manifest ? TAG : null, MediaItem.EMPTY);
        if (sourceListener != null) {
            playbackHandler.post(() -> {
                // Checked again inside the task, because a release between posting and running
                // clears the listener.
                if (sourceListener != null) {
                    sourceListener.onSourceInfoRefreshed(this, timeline);
                }
            });
        }
    }

    @Override
    public void prepareSource(MediaSourceCaller caller, TransferListener mediaTransferListener, PlayerId playerId) {
        sourceListener = caller;
        // The calling thread must have a looper, because the handler binds to it; later
        // setDuration updates are posted there.
        playbackHandler = Util.createHandlerForCurrentLooper();
        drmSessionManager.setPlayer(Looper.myLooper(), playerId);
        drmSessionManager.prepare();
        // The first timeline uses the current duration and no manifest.
        notifySourceInfoRefreshed(durationUs, false);
    }

    @Override
    public MediaItem getMediaItem() {
        return MediaItem.EMPTY;
    }

    @Override
    public void maybeThrowSourceInfoRefreshError() {
    }

    /**
     * The period's sample streams call the track-selected callback set last.
     */
    @Override
    public MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs) {
        // The period gets the trackWrappers list itself, so wrappers added before the period
        // prepares are included.
        mediaPeriod = new TheoMediaPeriod(trackWrappers, chunkSourceFactory, allocator, drmSessionManager,
                drmEventDispatcher.withParameters(0, id), eventDispatcher.withParameters(0, id),
                () -> {
                    // The field is read when the period signals, not when the period is created.
                    // With no callback set, the signal is dropped.
                    if (trackSelectedCallback != null) {
                        trackSelectedCallback.onSampleStreamsInitialised();
                    }
                });
        return mediaPeriod;
    }

    /**
     * The cast means only periods returned by createPeriod may be passed.
     */
    @Override
    public void releasePeriod(MediaPeriod mediaPeriod) {
        ((TheoMediaPeriod) mediaPeriod).release();
    }

    @Override
    public void releaseSource(MediaSourceCaller caller) {
        // Clearing the caller makes pending and later timeline posts send nothing.
        sourceListener = null;
        drmSessionManager.release();
    }

    @Override
    public void enable(MediaSourceCaller caller) {
    }

    @Override
    public void disable(MediaSourceCaller caller) {
    }

    @Override
    public void addEventListener(Handler handler, MediaSourceEventListener eventListener) {
        eventDispatcher.addEventListener(handler, eventListener);
    }

    @Override
    public void removeEventListener(MediaSourceEventListener eventListener) {
        eventDispatcher.removeEventListener(eventListener);
    }

    @Override
    public void addDrmEventListener(Handler handler, DrmSessionEventListener eventListener) {
        drmEventDispatcher.addEventListener(handler, eventListener);
    }

    @Override
    public void removeDrmEventListener(DrmSessionEventListener eventListener) {
        drmEventDispatcher.removeEventListener(eventListener);
    }

    /**
     * Sets the duration.
     *
     * @param durationUs The duration in microseconds.
     */
    public void setDuration(long durationUs) {
        // An unchanged duration publishes nothing; for example, setting 10,000,000 twice sends one
        // timeline.
        if (this.durationUs == durationUs) {
            return;
        }
        // The timeline is made before the field is updated; the listener hears of it later, on
        // the playback thread.
        notifySourceInfoRefreshed(durationUs, true);
        this.durationUs = durationUs;
    }

    /**
     * Asks the media period to continue loading.
     */
    public void continueLoading() {
        // Throws NullPointerException if no period has been created yet.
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
        // Appended to the list, so the wrapper's index matches its track group's index once the
        // period prepares.
        trackWrappers.add(trackWrapper);
    }

    public void release() {
        // Unlike releaseSource, this leaves the DRM session manager untouched.
        sourceListener = null;
    }

}
