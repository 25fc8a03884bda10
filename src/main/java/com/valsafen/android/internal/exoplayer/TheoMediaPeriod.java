/*
 * Gives ExoPlayer one period whose tracks come from the track wrappers. prepare turns the
 * wrappers' groups into track groups and reports ready at once. selectTracks builds a
 * ChunkSampleStream over a fresh TheoChunkSource for each new selection and hands it to the
 * matching wrapper. Loading calls go to a composite loader over the current streams; the streams
 * array and that loader are replaced together on every selection. Streams ask to continue loading
 * through this period, which passes the request to the callback given to prepare, so prepare must
 * come before any load request.
 */
package com.valsafen.android.internal.exoplayer;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.source.CompositeSequenceableLoader;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.SampleStream;
import com.google.android.exoplayer2.source.SequenceableLoader;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.chunk.ChunkSampleStream;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

import java.util.ArrayList;
import java.util.List;

public class TheoMediaPeriod implements MediaPeriod, SequenceableLoader.Callback<ChunkSampleStream<TheoChunkSource>> {

    private static final String TAG = TheoMediaPeriod.class.getSimpleName();

    /**
     * Given to every stream's DefaultLoadErrorHandlingPolicy as its minimum loadable retry count.
     */
    private static final int MIN_LOADABLE_RETRY_COUNT = 3;

    private Allocator allocator;

    private MediaPeriod.Callback callback;

    /**
     * Holds only the streams in use after the last selection; discardBuffer, seekToUs and release
     * walk it.
     */
    private ChunkSampleStream<TheoChunkSource>[] sampleStreams;
    private TheoChunkSource.ChunkSourceFactory chunkSourceFactory;
    private TheoChunkSource[] chunkSources;
    private CompositeSequenceableLoader sequenceableLoader;
    private TrackGroupArray trackGroups;
    private List<TrackWrapper> trackWrappers;
    private MediaSourceEventListener.EventDispatcher eventDispatcher;
    private TheoCallbackHandler trackSelectedCallback;
    private DrmSessionManager drmSessionManager;
    private DrmSessionEventListener.EventDispatcher drmEventDispatcher;

    TheoMediaPeriod(List<TrackWrapper> trackWrappers, TheoChunkSource.ChunkSourceFactory chunkSourceFactory,
                    Allocator allocator, DrmSessionManager drmSessionManager,
                    DrmSessionEventListener.EventDispatcher drmEventDispatcher,
                    MediaSourceEventListener.EventDispatcher eventDispatcher, TheoCallbackHandler trackSelectedCallback) {
        this.trackWrappers = trackWrappers;
        this.chunkSourceFactory = chunkSourceFactory;
        this.allocator = allocator;
        this.drmSessionManager = drmSessionManager;
        this.drmEventDispatcher = drmEventDispatcher;
        this.eventDispatcher = eventDispatcher;
        this.trackSelectedCallback = trackSelectedCallback;
        // Starts empty, so buffering and loading queries before any selection go to a loader over
        // no streams.
        sampleStreams = newSampleStreamArray(0);
        sequenceableLoader = new CompositeSequenceableLoader(sampleStreams);
    }

    @SuppressWarnings("unchecked")
    private static ChunkSampleStream<TheoChunkSource>[] newSampleStreamArray(int length) {
        // Generic arrays cannot be created directly, hence the raw array and the suppressed
        // unchecked warning.
        return new ChunkSampleStream[length];
    }

    public void requestContinueLoading() {
        // callback is set in prepare, so a call before it throws NullPointerException.
        callback.onContinueLoadingRequested(this);
    }

    /**
     * The track groups are those of the track wrappers added so far, so the web player adds its
     * source buffers before it prepares.
     */
    @Override
    public void prepare(Callback callback, long positionUs) {
        this.callback = callback;
        TrackGroup[] groups = new TrackGroup[trackWrappers.size()];
        for (int i = 0; i < groups.length; i++) {
            // Group i is wrapper i's group, so trackGroups.indexOf in selectTracks gives the
            // wrapper's index.
            groups[i] = trackWrappers.get(i).getTrackGroup();
        }
        trackGroups = new TrackGroupArray(groups);
        // No loading is needed to learn the tracks, so preparation completes within this call.
        callback.onPrepared(this);
    }

    @Override
    public void maybeThrowPrepareError() {
    }

    @Override
    public TrackGroupArray getTrackGroups() {
        return trackGroups;
    }

    /**
     * Each new selection gets a sample stream over its own chunk source, handed to its track
     * wrapper (which releases the stream it had). Then the track-selected callback is told.
     */
    @Override
    public long selectTracks(ExoTrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams,
                             boolean[] streamResetFlags, long positionUs) {
        List<ChunkSampleStream<TheoChunkSource>> streamList = new ArrayList<>();
        for (int i = 0; i < selections.length; i++) {
            // A stream is dropped when its slot loses its selection or may not be kept. Every
            // wrapper is asked to release it, and only the one holding it acts.
            if (streams[i] != null && (selections[i] == null || !mayRetainStreamFlags[i])) {
                for (TrackWrapper trackWrapper : trackWrappers) {
                    trackWrapper.releaseSampleStream(streams[i]);
                }
                streams[i] = null;
            }
            // A new stream is built for any empty slot with a selection, including a slot just
            // emptied above.
            if (streams[i] == null && selections[i] != null) {
                // The selection's group index among trackGroups is also its wrapper's index in
                // trackWrappers.
                TrackWrapper trackWrapper = trackWrappers.get(trackGroups.indexOf(selections[i].getTrackGroup()));
                // Selections must be TheoTrackSelection, as TheoTrackSelector makes them; any
                // other type fails this cast.
                TheoTrackSelection trackSelection = (TheoTrackSelection) selections[i];
                // The two nulls mean no embedded tracks, and this period is the stream's loading
                // callback.
                ChunkSampleStream<TheoChunkSource> sampleStream = new ChunkSampleStream<>(trackWrapper.getTrackType(),
                        null, null, chunkSourceFactory.createChunkSource(trackWrapper.getTrackType(), trackSelection),
                        this, allocator, positionUs, drmSessionManager, drmEventDispatcher,
                        new DefaultLoadErrorHandlingPolicy(MIN_LOADABLE_RETRY_COUNT), eventDispatcher);
                trackWrapper.setSampleStream(sampleStream, trackSelection);
                streams[i] = sampleStream;
                // Tells the player that the new stream starts fresh at positionUs.
                streamResetFlags[i] = true;
            }
            if (streams[i] != null) {
                // Collects kept and new streams alike; for example, slots holding stream, null,
                // stream give a two-stream array.
                streamList.add((ChunkSampleStream<TheoChunkSource>) streams[i]);
            }
        }
        sampleStreams = streamList.toArray(newSampleStreamArray(0));
        sequenceableLoader = new CompositeSequenceableLoader(sampleStreams);
        trackSelectedCallback.onSampleStreamsInitialised();
        // The position is returned unchanged, since no stream moves it.
        return positionUs;
    }

    @Override
    public void discardBuffer(long positionUs, boolean toKeyframe) {
        for (ChunkSampleStream<TheoChunkSource> sampleStream : sampleStreams) {
            sampleStream.discardBuffer(positionUs, toKeyframe);
        }
    }

    @Override
    public long readDiscontinuity() {
        // No discontinuity is ever reported.
        return C.TIME_UNSET;
    }

    @Override
    public long seekToUs(long positionUs) {
        for (ChunkSampleStream<TheoChunkSource> sampleStream : sampleStreams) {
            sampleStream.seekToUs(positionUs);
        }
        // Every stream seeks to the same position, which is returned as is, with no keyframe
        // adjustment.
        return positionUs;
    }

    @Override
    public long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
        // Seek parameters are ignored, matching TheoChunkSource, which also returns the position
        // unchanged.
        return positionUs;
    }

    @Override
    public long getBufferedPositionUs() {
        return sequenceableLoader.getBufferedPositionUs();
    }

    @Override
    public long getNextLoadPositionUs() {
        return sequenceableLoader.getNextLoadPositionUs();
    }

    @Override
    public boolean continueLoading(long positionUs) {
        return sequenceableLoader.continueLoading(positionUs);
    }

    @Override
    public boolean isLoading() {
        return sequenceableLoader.isLoading();
    }

    @Override
    public void reevaluateBuffer(long positionUs) {
        sequenceableLoader.reevaluateBuffer(positionUs);
    }

    @Override
    public void onContinueLoadingRequested(ChunkSampleStream<TheoChunkSource> sampleStream) {
        // A request from any single stream is forwarded as a request for the whole period.
        callback.onContinueLoadingRequested(this);
    }

    /**
     * The track wrappers release the streams of this period.
     */
    void release() {
        // Only the wrapper holding a stream releases it, so each stream is released at most once
        // here.
        for (ChunkSampleStream<TheoChunkSource> sampleStream : sampleStreams) {
            for (TrackWrapper trackWrapper : trackWrappers) {
                trackWrapper.releaseSampleStream(sampleStream);
            }
        }
    }
}
