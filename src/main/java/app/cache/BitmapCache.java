/*
 * Memory cache of BitmapHolder values keyed by String and bounded by bitmap bytes; evicted entries
 * move into a SoftCache.
 */
package app.cache;

import cache.SizeBoundedCache;

/**
 * Special case for a bitmap cache.
 */
class BitmapCache extends SizeBoundedCache<String, BitmapHolder> {

	private SoftCache<String, BitmapHolder> softCache;

	public BitmapCache(int maxSize) {
		super(maxSize);
		softCache = new SoftCache<String, BitmapHolder>();
	}

	@Override
	protected void entryRemoved(boolean evicted, String key, BitmapHolder oldValue,
			BitmapHolder newValue) {
		super.entryRemoved(evicted, key, oldValue, newValue);
		// keep evicted values softly reachable
		if (evicted) {
			softCache.put(key, oldValue);
		}
	}

	@Override
	protected long sizeOf(final String key, final BitmapHolder value) {
		// Row bytes times height, or 0 when the holder has no bitmap, so the maxSize given to the
		// constructor is a byte budget.
		return value.byteCount();
	}

}
