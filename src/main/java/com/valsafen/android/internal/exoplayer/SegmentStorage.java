package com.valsafen.android.internal.exoplayer;

import com.valsafen.android.internal.cache.CacheSegmentStorage;
import com.valsafen.android.internal.util.SourceChunk;

public abstract class SegmentStorage {

    private static final String TAG = "OnlineSegmentStorage";

    /**
     * Uses the online storage that owns the chunk id, and falls back to the shared cache storage.
     * It locks SegmentStorage.class, the same lock TrackWrapper uses.
     */
    public static synchronized SegmentStorage getSession(SourceChunk sourceChunk) {
        SegmentStorage segmentStorage = OnlineSegmentStorage.findSession(sourceChunk);
        if (segmentStorage == null) {
            segmentStorage = CacheSegmentStorage.getInstance();
        }
        return segmentStorage;
    }

    protected abstract void markAdded(SourceChunk sourceChunk);

    /**
     * The chunk's bytes, or null when this storage holds none: they are then read from its URI.
     */
    protected abstract byte[] getData(SourceChunk sourceChunk);

    public abstract void removeSegment(SourceChunk sourceChunk);

}
