package cache;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Least-recently-used cache bounded by the sum of its entries' sizes (sizeOf); entries beyond
 * maxSize are evicted eldest first.
 */
public class SizeBoundedCache<K, V> {
    private final LinkedHashMap<K, V> map = new LinkedHashMap<>(0, 0.75f, true);
    private final long maxSize;
    private long size;

    public SizeBoundedCache(long maxSize) {
        this.maxSize = maxSize;
    }

    /**
     * Stores value under key and returns the value it replaces, or null.
     */
    public final V put(K key, V value) {
        V previous;
        synchronized (this) {
            size += sizeOf(key, value);
            previous = map.put(key, value);
            if (previous != null) {
                size -= sizeOf(key, previous);
            }
        }
        if (previous != null) {
            entryRemoved(false, key, previous, value);
        }
        trimToSize();
        return previous;
    }

    private void trimToSize() {
        while (true) {
            K key;
            V value;
            synchronized (this) {
                if (size <= maxSize || map.isEmpty()) {
                    return;
                }
                Iterator<Map.Entry<K, V>> eldest = map.entrySet().iterator();
                Map.Entry<K, V> entry = eldest.next();
                key = entry.getKey();
                value = entry.getValue();
                eldest.remove();
                size -= sizeOf(key, value);
            }
            entryRemoved(true, key, value, null);
        }
    }

    /**
     * Called for each entry that is evicted (evicted true) or replaced by put (evicted false).
     */
    protected void entryRemoved(boolean evicted, K key, V oldValue, V newValue) {
    }

    /**
     * The size of one entry, in the unit of maxSize; 1 unless overridden.
     */
    protected long sizeOf(K key, V value) {
        return 1;
    }
}
