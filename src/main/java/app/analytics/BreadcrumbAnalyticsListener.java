/*
 * Turns analytics events into breadcrumb strings once a sink has been registered. register stores
 * the sink, and each later onEvent call serializes the event name and bundle to JSON, adds the
 * "$A$:" prefix and hands the text to that sink. Events that arrive before register are dropped
 * without notice, and a later register replaces the earlier sink, so only the latest one receives
 * events.
 */
package app.analytics;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import app.breadcrumbs.BreadcrumbRegistrar;
import app.breadcrumbs.BreadcrumbSink;
import app.model.Logger;

public class BreadcrumbAnalyticsListener implements AnalyticsListener, BreadcrumbRegistrar {
    private BreadcrumbSink receiver;

    /**
     * Example: name "open" with bundle {id=7} gives {"name":"open","parameters":{"id":7}}. If any
     * put throws JSONException, onEvent logs a warning and sends nothing for that event.
     */
    private static String serializeEvent(String name, Bundle parameters) throws JSONException {
        JSONObject event = new JSONObject();
        JSONObject params = new JSONObject();
        for (String key : parameters.keySet()) {
            params.put(key, parameters.get(key));
        }
        event.put("name", name);
        event.put("parameters", params);
        return event.toString();
    }

    @Override // app.analytics.AnalyticsListener
    public void onEvent(String name, Bundle parameters) {
        // The field is read once into a local, so the null check and the call use the same sink.
        BreadcrumbSink breadcrumbSink = this.receiver;
        if (breadcrumbSink != null) {
            try {
                breadcrumbSink.handleBreadcrumb("$A$:" + serializeEvent(name, parameters));
            } catch (JSONException e) {
                Logger.w(Logger.tagFor(getClass()), "Unable to serialize Firebase Analytics event to breadcrumb.");
            }
        }
    }

    @Override // app.breadcrumbs.BreadcrumbRegistrar
    public void register(BreadcrumbSink breadcrumbSink) {
        this.receiver = breadcrumbSink;
        Logger.debug("Registered Firebase Analytics event receiver for breadcrumbs");
    }
}
