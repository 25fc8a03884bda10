/*
 * Reads a whole DataStream into one ByteChunks buffer and completes a promise with that buffer
 * when the stream ends. The data listener moves each arriving part into the shared buffer. The end
 * listener then settles the promise, either with the stream's error or with the buffer.
 */
package app.loader;

import java.lang.reflect.Type;

import app.callback.DataListener;
import app.callback.EndListener;
import app.future.Promise;
import app.future.SettablePromise;
import app.stream.ByteChunks;
import app.stream.DataStream;

public class RequestLoader implements TypedDataLoader<ByteChunks> {
  @Override
  public Promise<ByteChunks> load(DataStream request) {
    final ByteChunks result = new ByteChunks();
    final SettablePromise<ByteChunks> future =
        new SettablePromise<ByteChunks>() {
          @Override
          protected void cleanup() {
            // The promise's cleanup hook closes the request stream.
            request.close();
          }
        };
    request.setDataListener(
        new DataListener() {
          @Override
          public void onData(DataStream emitter, ByteChunks part) {
            part.moveTo(result);
          }
        });
    request.setEndListener(
        new EndListener() {
          @Override
          public void onEnd(Exception e) {
            if (e != null) {
              future.setError(e);
              return;
            }
            // If setResult throws, the exception is reported through setError instead of escaping
            // the end listener.
            try {
              future.setResult(result);
            } catch (Exception ex) {
              future.setError(ex);
            }
          }
        });
    return future;
  }

  @Override
  public Type getType() {
    return ByteChunks.class;
  }
}
