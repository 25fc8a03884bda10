package com.valsafen.android.internal.exoplayer;

import com.valsafen.exoplayer2.source.CompositeSequenceableLoader;
import com.valsafen.exoplayer2.source.MediaPeriod;
import com.valsafen.exoplayer2.source.MediaSourceEventListener;
import com.valsafen.exoplayer2.source.SequenceableLoader;
import com.valsafen.exoplayer2.source.TrackGroupArray;
import com.valsafen.exoplayer2.source.chunk.ChunkSampleStream;
import com.valsafen.exoplayer2.upstream.Allocator;

import java.util.List;

/**
 * Media period whose sample streams read from TheoChunkSource. It also receives continue-loading
 * requests from those streams.
 */
public class TheoMediaPeriod implements MediaPeriod, SequenceableLoader.Callback<ChunkSampleStream<TheoChunkSource>> {

    private static final String TAG = TheoMediaPeriod.class.getSimpleName();

    private static final int MIN_LOADABLE_RETRY_COUNT = 3;

    private Allocator allocator;

    private MediaPeriod.Callback callback;

    private ChunkSampleStream<TheoChunkSource>[] sampleStreams;
    private TheoChunkSource.ChunkSourceFactory chunkSourceFactory;
    private TheoChunkSource[] chunkSources;
    private CompositeSequenceableLoader sequenceableLoader;
    private TrackGroupArray trackGroups;
    private List<TrackWrapper> trackWrappers;
    private MediaSourceEventListener.EventDispatcher eventDispatcher;
    private TheoCallbackHandler trackSelectedCallback;

    public void requestContinueLoading() {
        // Needs callback to be set first. Otherwise this throws NullPointerException.
        callback.onContinueLoadingRequested(this);
    }
}
