/*
 * Announces the content protection integrations from a ContentProtectionRegistry to JavaScript.
 * The constructor registers this object as a JavaScript interface, announces each integration
 * already in the registry, and subscribes so later ones are announced too. Each announcement
 * carries a numeric id, which the script later passes to buildContentProtectionIntegration
 * together with a DRM configuration to get a ContentProtectionCallbackBridge. All bridges built
 * share one CallbackHandler, and removeInitListener ends the subscription.
 */
package com.valsafen.android.internal.contentprotection;

import android.webkit.JavascriptInterface;

import com.valsafen.android.api.contentprotection.ContentProtectionIntegration;
import com.valsafen.android.api.source.drm.DRMConfiguration;
import com.valsafen.android.internal.util.JavaScriptBridge;
import com.valsafen.android.internal.util.ResultCallback;

import app.drm2.ContentProtectionRegistry;

import json.serializer.JsonHelper;

import callback.CallbackHandler;

import java.util.HashMap;
import java.util.Map;

public class ContentProtectionDownwardBridge {
    private static final String CONTENT_PROTECTION_INTEGRATION_DOWNWARD_BRIDGE = "contentProtectionIntegrationDownwardBridge";
    private static final String CONTENT_PROTECTION_INTEGRATION_CALLBACK_HANDLER = "contentProtectionIntegrationCallbackHandler";

    private final ContentProtectionRegistry registry;
    private final CallbackHandler callbackHandler;
    private final JavaScriptBridge javaScript;
    /**
     * Ids run densely from 0 in announcement order. Entries are never removed, so using the
     * current size as the next id keeps every id unique.
     */
    private final Map<Integer, ContentProtectionIntegrationInit> idToInit = new HashMap<>();
    private final ResultCallback<ContentProtectionIntegrationInit> integrationInitResultCallback;

    public ContentProtectionDownwardBridge(JavaScriptBridge javaScript, ContentProtectionRegistry registry) {
        this.javaScript = javaScript;
        this.registry = registry;
        this.callbackHandler = new CallbackHandler(javaScript, CONTENT_PROTECTION_INTEGRATION_CALLBACK_HANDLER);

        javaScript.addJavascriptInterface(this, CONTENT_PROTECTION_INTEGRATION_DOWNWARD_BRIDGE);

        integrationInitResultCallback = new ResultCallback<ContentProtectionIntegrationInit>() {
            @Override
            public void onResult(ContentProtectionIntegrationInit integrationInit) {
                registerIntegration(integrationInit);
            }
        };

        for (ContentProtectionIntegrationInit integrationInit : registry.getIntegrations()) {
            registerIntegration(integrationInit);
        }

        registry.addCallback(integrationInitResultCallback);
    }

    /**
     * Synchronized together with buildContentProtectionIntegration, because registry callbacks and
     * script calls can arrive on different threads. Example: the first integration gets id 0, and
     * its script ends in createContentProtectionIntegration(0). The key system is formatted with
     * %s, that is, through its toString.
     */
    private synchronized void registerIntegration(ContentProtectionIntegrationInit integrationInit) {
        int id = idToInit.size();
        idToInit.put(id, integrationInit);
        String registerIntegrationScript = String.format("ValsaFen.registerContentProtectionIntegration(\"%s\",\"%s\",contentProtectionIntegrationUpwardBridge.createContentProtectionIntegration(%s));", integrationInit.getIntegrationId(), integrationInit.getKeySystem(), id);
        javaScript.evaluate(registerIntegrationScript, JavaScriptBridge.NOOP_HANDLER);
    }

    @JavascriptInterface
    public synchronized ContentProtectionCallbackBridge buildContentProtectionIntegration(int id, String drmConfigurationJson) {
        ContentProtectionIntegrationInit integrationInit = idToInit.get(id);
        if (integrationInit != null) {
            try {
                DRMConfiguration drmConfiguration = JsonHelper.fromJson(drmConfigurationJson, DRMConfiguration.class);
                ContentProtectionIntegration integration = integrationInit.createIntegration(drmConfiguration);
                return new ContentProtectionCallbackBridge(integration, callbackHandler);
            } catch (Exception e) {
                throw new IllegalArgumentException("Could not deserialize DRMConfiguration.");
            }
        }
        throw new IllegalArgumentException("No ContentProtectionIntegrationInit exists with the given id.");
    }


    /**
     * Only stops new announcements; integrations already announced stay in idToInit and can still
     * be built.
     */
    public void removeInitListener() {
        registry.removeCallback(integrationInitResultCallback);
    }
}
