/*
 * Acts as ExoPlayer's DataSource for each chunk source. open positions a stream at the spec's
 * offset, read passes bytes through, and close frees the stream, so calls go open, then read until
 * end of input, then close. Instances come only from the nested factory.
 */
package com.valsafen.android.internal.exoplayer;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.common.io.ByteStreams;
import com.valsafen.android.internal.util.SourceChunk;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Reads a chunk's bytes: from the segment storage that holds them, otherwise from the chunk's URI.
 * The chunk comes as the data spec's custom data.
 */
public class TheoDataSource implements DataSource {

    private static final String TAG = TheoDataSource.class.getSimpleName();

    /**
     * The current data reading specifications.
     */
    private DataSpec currentDataSpec;

    /**
     * The currently opened input stream.
     */
    private InputStream currentInputStream;

    private TheoDataSource() {
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        currentDataSpec = dataSpec;
        SourceChunk sourceChunk = (SourceChunk) dataSpec.customData;
        // The storage is chosen per chunk: the online storage when it holds the id, otherwise the
        // cache storage.
        byte[] data = SegmentStorage.getSession(sourceChunk).getData(sourceChunk);
        // A null from getData falls back to opening the spec's URI over the network.
        currentInputStream = data != null ? new ByteArrayInputStream(data) : new URL(dataSpec.uri.toString()).openStream();
        // Skips to the spec position; for example, 1,024 drops the first 1,024 bytes. A stream
        // shorter than that makes skipFully throw EOFException.
        ByteStreams.skipFully(currentInputStream, dataSpec.position);
        // The length is reported as unknown, so the caller reads until the end-of-input result.
        return C.LENGTH_UNSET;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        // A zero-length read returns 0 without touching the stream, as the DataSource contract
        // requires.
        if (length == 0) {
            return 0;
        }
        int read = currentInputStream.read(buffer, offset, length);
        // Maps the stream's -1 to ExoPlayer's end-of-input result.
        return read == -1 ? C.RESULT_END_OF_INPUT : read;
    }

    @Override
    public Uri getUri() {
        return currentDataSpec == null ? null : currentDataSpec.uri;
    }

    @Override
    public void close() throws IOException {
        // Clearing both fields lets a second close, or a close without open, do nothing.
        currentDataSpec = null;
        if (currentInputStream != null) {
            currentInputStream.close();
            currentInputStream = null;
        }
    }

    public static final class DataSourceFactory implements DataSource.Factory {

        /**
         * Each call gives a new instance, so every chunk source reads through its own stream
         * state.
         */
        @Override
        public TheoDataSource createDataSource() {
            return new TheoDataSource();
        }
    }

}
