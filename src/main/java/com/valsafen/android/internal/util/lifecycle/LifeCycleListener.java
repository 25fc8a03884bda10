package com.valsafen.android.internal.util.lifecycle;

/**
 * Told when the activity holding the player goes to the background and comes back.
 */
public interface LifeCycleListener {

    void onTPVActivityPause();

    void onTPVActivityResume();

    /** Whether playback should resume when the activity comes back; no by default. */
    default boolean shouldResumeAfterBackground() {
        return false;
    }
}
