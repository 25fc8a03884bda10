/*
 * Caches Glide LoadPath objects for each triple of data, resource and transcode class, and locks
 * on the map for every access. A put with a null path stores a shared sentinel, so callers can
 * tell a cached miss (isEmptyPath is true) from an absent entry (get returns null). Lookups reuse
 * a single MultiClassKey held in an AtomicReference: acquireKey takes it out, get fills it and
 * looks up with it, then puts it back.
 */
package app.pathcache;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.bumptech.glide.util.MultiClassKey;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public class LoadPathCache {

  /**
   * The sentinel for known-missing paths: a path with one Object-typed decode path that has no
   * decoders.
   */
  private static final LoadPath<?, ?, ?> emptyPath =
      new LoadPath<>(
          Object.class,
          Object.class,
          Object.class,
          Collections.singletonList(
              new DecodePath<>(
                  Object.class,
                  Object.class,
                  Object.class,
                  Collections.emptyList(),
                  new UnitTranscoder<>(),
                  null)),
          null);
  private final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> pathCache = new ArrayMap<>();
  private final AtomicReference<MultiClassKey> reusableKey = new AtomicReference<>();

  public <Data, TResource, Transcode> LoadPath<Data, TResource, Transcode> get(
      Class<Data> dataClass, Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
    MultiClassKey key = acquireKey(dataClass, resourceClass, transcodeClass);
    @SuppressWarnings("unchecked")
    LoadPath<Data, TResource, Transcode> result;
    synchronized (pathCache) {
      result = (LoadPath<Data, TResource, Transcode>) pathCache.get(key);
    }
    // Puts the key back for the next get. A concurrent get that finds the slot empty builds its
    // own key, so two threads never fill the same key.
    reusableKey.set(key);
    return result;
  }

  public void put(
      Class<?> dataClass,
      Class<?> resourceClass,
      Class<?> transcodeClass,
      LoadPath<?, ?, ?> path) {
    synchronized (pathCache) {
      // Stores a fresh key, because the reusable key is overwritten by later lookups and would
      // corrupt the map.
      pathCache.put(
          new MultiClassKey(dataClass, resourceClass, transcodeClass),
          path == null ? emptyPath : path);
    }
  }

  public boolean isEmptyPath(LoadPath<?, ?, ?> path) {
    return emptyPath.equals(path);
  }

  private MultiClassKey acquireKey(
      Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
    // Takes the key out and leaves null behind, so no other thread can pick up the same instance
    // meanwhile.
    MultiClassKey key = reusableKey.getAndSet(null);
    if (key == null) {
      key = new MultiClassKey();
    }
    key.set(dataClass, resourceClass, transcodeClass);
    return key;
  }
}
