/*
 * MapCache variant that wraps each stored value in a SoftReference.
 */
package app.cache;

import java.lang.ref.SoftReference;

public class SoftCache<K, V> extends MapCache<K, V, SoftReference<V>> {
	@Override
	protected SoftReference<V> createReference(V value) {
		return new SoftReference<V>(value);
	}
}
