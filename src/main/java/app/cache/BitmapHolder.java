package app.cache;

import android.graphics.Bitmap;

/**
 * A simple holder for a Bitmap.
 */
public class BitmapHolder {

	public Bitmap bitmap;

	/**
	 * Row stride times height, e.g. 400 × 50 = 20,000 bytes; 0 without a bitmap.
	 */
	public int byteCount() {
		return bitmap != null ? (bitmap.getRowBytes() * bitmap.getHeight())
				: 0;
	}

}
