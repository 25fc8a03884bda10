/*
 * Forwards each logged event to a Firebase AnalyticsConnector, passing the name and parameter
 * bundle unchanged with the fixed first argument "clx".
 */
package app.analytics;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;

public class AnalyticsLogger implements EventLogger {
    private final AnalyticsConnector connector;

    public AnalyticsLogger(AnalyticsConnector analyticsConnector) {
        this.connector = analyticsConnector;
    }

    @Override // app.analytics.EventLogger
    public void logEvent(String name, Bundle parameters) {
        this.connector.logEvent("clx", name, parameters);
    }
}
