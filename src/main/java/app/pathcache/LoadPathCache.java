package app.pathcache;

import app.collection.ArrayMap;
import app.key.ClassTripleKey;
import app.transcode.IdentityTranscoder;

import com.bumptech.glide.load.engine.i_2;
import com.bumptech.glide.load.engine.q_2;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public class LoadPathCache {

  /**
   * Stored in place of a null path, so a cached "no path" differs from a key never cached; test it
   * with isEmptyPath.
   */
  private static final q_2<?, ?, ?> emptyPath =
      new q_2<>(
          Object.class,
          Object.class,
          Object.class,
          Collections.singletonList(
              new i_2<>(
                  Object.class,
                  Object.class,
                  Object.class,
                  Collections.emptyList(),
                  new IdentityTranscoder<>(),
                  null)),
          null);
  private final ArrayMap<ClassTripleKey, q_2<?, ?, ?>> pathCache = new ArrayMap<>();
  /**
   * Holds at most one spare key, reused so get need not allocate one per call.
   */
  private final AtomicReference<ClassTripleKey> reusableKey = new AtomicReference<>();

  public <Data, TResource, Transcode> q_2<Data, TResource, Transcode> get(
      Class<Data> dataClass, Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
    ClassTripleKey key = acquireKey(dataClass, resourceClass, transcodeClass);
    @SuppressWarnings("unchecked")
    q_2<Data, TResource, Transcode> result;
    // ArrayMap is guarded by locking on pathCache itself; every access must hold that lock.
    synchronized (pathCache) {
      result = (q_2<Data, TResource, Transcode>) pathCache.get(key);
    }
    // The key returns for reuse only after the lookup. getAndSet(null) in acquireKey hands each
    // spare key to one caller.
    reusableKey.set(key);
    return result;
  }

  public void put(
      Class<?> dataClass,
      Class<?> resourceClass,
      Class<?> transcodeClass,
      q_2<?, ?, ?> path) {
    synchronized (pathCache) {
      // put always makes a new key because the map keeps it, and a reused key is later mutated by
      // set.
      pathCache.put(
          new ClassTripleKey(dataClass, resourceClass, transcodeClass),
          path == null ? emptyPath : path);
    }
  }

  public boolean isEmptyPath(q_2<?, ?, ?> path) {
    return emptyPath.equals(path);
  }

  private ClassTripleKey acquireKey(
      Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
    ClassTripleKey key = reusableKey.getAndSet(null);
    if (key == null) {
      key = new ClassTripleKey();
    }
    key.set(dataClass, resourceClass, transcodeClass);
    return key;
  }
}
