/*
 * Loads a DataStream into a Promise of T and reports T's Type.
 */
package app.loader;

import java.lang.reflect.Type;

import app.future.Promise;
import app.stream.DataStream;

public interface TypedDataLoader<T> {
  Promise<T> load(DataStream request);

  Type getType();
}
