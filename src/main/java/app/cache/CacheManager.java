/*
 * Sets up display-aware Resources and a bitmap cache for a ContextHolder, sizing the cache to one
 * seventh of the app's memory class in bytes. Every system lookup goes through the application
 * context taken from the owner.
 */
package app.cache;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import core.ContextHolder;

public class CacheManager {
	BitmapCache bitmapCache;
	ContextHolder owner;
	DisplayMetrics metrics;
	Resources resources;
	long timeoutMillis = 30000;
	double cacheFraction = 1.0d / 7.0d;

	public CacheManager(ContextHolder owner) {
		final Context ctx = owner.getContext().getApplicationContext();

		this.owner = owner;

		metrics = new DisplayMetrics();
		((WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getMetrics(metrics);
		AssetManager assets = ctx.getAssets();
		resources = new Resources(assets, metrics, ctx.getResources()
				.getConfiguration());

		bitmapCache = new BitmapCache(memoryBudget(ctx) / 7);
	}

	private static int memoryBudget(Context ctx) {
		ActivityManager am = (ActivityManager) ctx
				.getSystemService(Context.ACTIVITY_SERVICE);
		// getMemoryClass is in megabytes, so a class of 64 gives 67,108,864 bytes here and a cache
		// limit of 9,586,980 bytes after the division by 7.
		return 1024 * 1024 * am.getMemoryClass();
	}

}
