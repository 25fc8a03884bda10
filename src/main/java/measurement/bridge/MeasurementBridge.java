package measurement.bridge;

import android.os.Bundle;

import listeners.MeasurementListener;

import com.google.android.gms.internal.measurement.u2_2;

/**
 * Thin wrapper that forwards each call unchanged to the wrapped measurement instance.
 */
public class MeasurementBridge {

    /**
     * Adds no members; it only narrows the listener type accepted by addListener.
     */
    public interface Listener extends MeasurementListener {

    }

    private final u2_2 measurement;

    public MeasurementBridge(u2_2 measurement) {
        this.measurement = measurement;
    }

    public void logEvent(String eventType, String key, Bundle bundle) {
        measurement.w(eventType, key, bundle);
    }

    public void addListener(Listener listener) {
        measurement.u(listener);
    }

    public final void setEnabled(boolean enabled) {
        measurement.e(enabled);
    }
}
