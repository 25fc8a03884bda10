/*
 * Holds a deprecated static notifyEvent whose body is empty, so calling it sends nothing to the
 * listener.
 */
package app.drm;

import app.source.SourceEvents;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;

public final class DrmEventUtil {

    @Deprecated
    public static void notifyEvent(
            DrmSessionEventListener eventDispatcher,
            final int event,
            final SourceEvents.Target evaluator) {
    }
}
