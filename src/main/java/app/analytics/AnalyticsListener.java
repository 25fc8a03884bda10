/*
 * Callback contract receiving an analytics event's name together with its parameter bundle.
 */
package app.analytics;

import android.os.Bundle;

public interface AnalyticsListener {
    void onEvent(String name, Bundle parameters);
}
