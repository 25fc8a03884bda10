package app.callback;

import app.stream.ByteChunks;
import app.stream.DataStream;

/**
 * Receives each part of a stream's body as it arrives.
 */
public interface DataListener {
    void onData(DataStream emitter, ByteChunks part);
}
