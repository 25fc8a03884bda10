package runtime;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread, where the player's state and listeners live: JavaScript
 * interface calls arrive on a WebView thread, and Cast callbacks must be made from the main one.
 */
public final class MainThreadRunner {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private MainThreadRunner() {
    }

    /** Runs at once when already on the main thread, otherwise posts. */
    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }

    /** Always posts, so the work runs after the current main-thread task. */
    public static void post(Runnable runnable) {
        MAIN_HANDLER.post(runnable);
    }

    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called from the main thread");
        }
    }
}
