package app.cache;

import java.lang.ref.Reference;
import java.util.Hashtable;

/**
 * Cache that holds its values through references of type R.
 *
 * @param <K>
 *            key type
 * @param <V>
 *            value type
 * @param <R>
 *            reference type
 */
public abstract class MapCache<K, V, R extends Reference<V>> {
	/**
	 * Hashtable rejects null keys and values, so keys must be non-null and createReference must
	 * never return null.
	 */
	Hashtable<K, R> map = new Hashtable<K, R>();

	protected abstract R createReference(V value);

	/**
	 * Adds an element to the cache.
	 * 
	 * @param key
	 *            key object (non <code>null</code>)
	 * @param value
	 *            value object
	 * @return previous value, or <code>null</code>
	 */
	public V put(K key, V value) {
		Reference<V> entry = map.put(key, createReference(value));
		// Also returns null when the previous value was already cleared.
		return entry == null ? null : entry.get();
	}

}
