package com.valsafen.android.internal.cache;

import com.valsafen.android.internal.exoplayer.SegmentStorage;
import com.valsafen.android.internal.util.SourceChunk;

/**
 * The shared storage for chunks that no online storage holds. It keeps no bytes of its own: their
 * data is read from the chunk's URI.
 */
public class CacheSegmentStorage extends SegmentStorage {

    private static final CacheSegmentStorage INSTANCE = new CacheSegmentStorage();

    public static CacheSegmentStorage getInstance() {
        return INSTANCE;
    }

    @Override
    protected void markAdded(SourceChunk sourceChunk) {
    }

    @Override
    public void removeSegment(SourceChunk sourceChunk) {
    }

    @Override
    protected byte[] getData(SourceChunk sourceChunk) {
        return null;
    }
}
