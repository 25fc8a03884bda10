/*
 * Holds an integration id and a key system, which are used only to announce the integration,
 * together with the factory that builds the integration itself. Each createIntegration call passes
 * one DRM configuration to that factory.
 */
package com.valsafen.android.internal.contentprotection;

import com.valsafen.android.api.contentprotection.ContentProtectionIntegration;
import com.valsafen.android.api.contentprotection.ContentProtectionIntegrationFactory;
import com.valsafen.android.api.contentprotection.KeySystemId;
import com.valsafen.android.api.source.drm.DRMConfiguration;

public class ContentProtectionIntegrationInit {

    private final String integrationId;
    private final KeySystemId keySystem;
    private final ContentProtectionIntegrationFactory factory;

    public ContentProtectionIntegrationInit(String integrationId, KeySystemId keySystem, ContentProtectionIntegrationFactory factory) {
        this.integrationId = integrationId;
        this.keySystem = keySystem;
        this.factory =factory;
    }

    /**
     * Delegates directly, so whether each call returns a new integration depends only on the
     * factory.
     */
    public ContentProtectionIntegration createIntegration(DRMConfiguration drmConfiguration) {
        return factory.build(drmConfiguration);
    }

    public String getIntegrationId() {
        return integrationId;
    }

    public KeySystemId getKeySystem() {
        return keySystem;
    }
}
