package app.drm2;

import android.util.Log;

import com.valsafen.android.api.contentprotection.ContentProtectionIntegrationFactory;
import com.valsafen.android.api.contentprotection.KeySystemId;
import com.valsafen.android.internal.contentprotection.c_2;
import com.valsafen.android.internal.util.ResultCallback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps c_2 entries in registration order; register leaves at most one entry per integration id
 * and key system pair.
 */
public class ContentProtectionRegistry {

    private List<c_2> contentProtectionIntegrationInits = new ArrayList<>();
    private Set<ResultCallback<c_2>> callbacks = new HashSet<>();

    public void register(String integrationId, KeySystemId keySystemId, ContentProtectionIntegrationFactory factory) {
        // Iterate over a copy so matching entries can be removed from the live list
        for (c_2 integrationInit : new ArrayList<>(contentProtectionIntegrationInits)) {
            if (integrationInit.b().equals(integrationId) && integrationInit.c().equals(keySystemId)) {
                contentProtectionIntegrationInits.remove(integrationInit);
                Log.w("ValsaFen Global", "Overwriting an earlier registered integration for " + integrationId + " and " + keySystemId + ".");
            }
        }
        c_2 integrationInit = new c_2(integrationId, keySystemId, factory);
        contentProtectionIntegrationInits.add(integrationInit);
        // Only later registrations reach a callback, and existing entries are not replayed.
        // HashSet iteration gives no callback order.
        for (ResultCallback<c_2> callback : callbacks) {
            callback.onResult(integrationInit);
        }
    }

    public List<c_2> getIntegrations() {
        // Returns a copy; changes to it leave the registry untouched.
        return new ArrayList<>(contentProtectionIntegrationInits);
    }

    public void addCallback(ResultCallback<c_2> callback) {
        callbacks.add(callback);
    }

    public void removeCallback(ResultCallback<c_2> callback) {
        callbacks.remove(callback);
    }
}
