/*
 * Collects content protection integrations and tells listeners about each new one. register
 * replaces any entry with the same integration id and key system, appends the new entry, and
 * passes it to every callback in the set at that moment. Callbacks added later are not sent
 * earlier entries; they can read them from getIntegrations.
 */
package app.drm2;

import android.util.Log;

import com.valsafen.android.api.contentprotection.ContentProtectionIntegrationFactory;
import com.valsafen.android.api.contentprotection.KeySystemId;
import com.valsafen.android.internal.contentprotection.ContentProtectionIntegrationInit;
import com.valsafen.android.internal.util.ResultCallback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps ContentProtectionIntegrationInit entries in registration order; register leaves at most one entry per integration id
 * and key system pair.
 */
public class ContentProtectionRegistry {

    private List<ContentProtectionIntegrationInit> contentProtectionIntegrationInits = new ArrayList<>();
    /**
     * Being a HashSet, it holds a callback added twice only once, and the order in which callbacks
     * are notified is not fixed.
     */
    private Set<ResultCallback<ContentProtectionIntegrationInit>> callbacks = new HashSet<>();

    public void register(String integrationId, KeySystemId keySystemId, ContentProtectionIntegrationFactory factory) {
        // Iterate over a copy so matching entries can be removed from the live list
        for (ContentProtectionIntegrationInit integrationInit : new ArrayList<>(contentProtectionIntegrationInits)) {
            // Both ids must match; an entry with the same integration id but a different key
            // system is kept.
            if (integrationInit.getIntegrationId().equals(integrationId) && integrationInit.getKeySystem().equals(keySystemId)) {
                contentProtectionIntegrationInits.remove(integrationInit);
                Log.w("ValsaFen Global", "Overwriting an earlier registered integration for " + integrationId + " and " + keySystemId + ".");
            }
        }
        ContentProtectionIntegrationInit integrationInit = new ContentProtectionIntegrationInit(integrationId, keySystemId, factory);
        contentProtectionIntegrationInits.add(integrationInit);
        for (ResultCallback<ContentProtectionIntegrationInit> callback : callbacks) {
            callback.onResult(integrationInit);
        }
    }

    /**
     * Returns a copy, so callers cannot change the registry through it, and later registrations do
     * not show up in it.
     */
    public List<ContentProtectionIntegrationInit> getIntegrations() {
        return new ArrayList<>(contentProtectionIntegrationInits);
    }

    public void addCallback(ResultCallback<ContentProtectionIntegrationInit> callback) {
        callbacks.add(callback);
    }

    public void removeCallback(ResultCallback<ContentProtectionIntegrationInit> callback) {
        callbacks.remove(callback);
    }
}
