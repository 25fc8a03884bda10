/*
 * Holds one process-wide list of LifeCycleListener objects, reached through getInstance, that
 * callers join and leave.
 */
package lifecycle;

import com.valsafen.android.internal.util.lifecycle.LifeCycleListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the parts of the SDK that follow the player activity's pause and resume.
 */
public class LifeCycleManager {

    private static final LifeCycleManager INSTANCE = new LifeCycleManager();

    private final List<LifeCycleListener> listeners = new CopyOnWriteArrayList<>();

    public static LifeCycleManager getInstance() {
        return INSTANCE;
    }

    public void addListener(LifeCycleListener listener) {
        // The contains check keeps each listener in the list at most once, so adding it twice
        // still needs only one remove.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(LifeCycleListener listener) {
        listeners.remove(listener);
    }
}
