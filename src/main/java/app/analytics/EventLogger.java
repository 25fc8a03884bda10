package app.analytics;

import android.os.Bundle;

/**
 * Sends one analytics event by name with its parameters.
 */
public interface EventLogger {
    void logEvent(String name, Bundle parameters);
}
