/*
 * Wraps an AppMeasurementSdk instance, passing event logging, listener registration and the
 * enabled flag straight through. Listener adds nothing to the SDK event listener interface but is
 * the only type addListener accepts.
 */
package measurement.bridge;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public class MeasurementBridge {

    public interface Listener extends AppMeasurementSdk.OnEventListener {

    }

    private final AppMeasurementSdk measurement;

    public MeasurementBridge(AppMeasurementSdk measurement) {
        this.measurement = measurement;
    }

    public void logEvent(String eventType, String key, Bundle bundle) {
        measurement.logEvent(eventType, key, bundle);
    }

    public void addListener(Listener listener) {
        measurement.registerOnMeasurementEventListener(listener);
    }

    public final void setEnabled(boolean enabled) {
        measurement.setMeasurementEnabled(enabled);
    }
}
