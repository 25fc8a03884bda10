/*
 * Process-wide singleton created lazily on the first getInstance call; later calls return it and
 * ignore their context argument. It keeps one ContentProtectionRegistry and the application.
 */
package drmintegration;

import android.app.Application;
import android.content.Context;

import app.drm2.ContentProtectionRegistry;

/**
 * The SDK-wide home of the content protection integrations the app registers; every player
 * announces them to its web player.
 */
public class ContentProtectionIntegrationFactory {

    private static ContentProtectionIntegrationFactory instance;

    private final ContentProtectionRegistry registry = new ContentProtectionRegistry();

    private Application application;

    private ContentProtectionIntegrationFactory() {
    }

    /**
     * Synchronized so two threads making the first call cannot create two instances.
     */
    public static synchronized ContentProtectionIntegrationFactory getInstance(Context context) {
        if (instance == null) {
            instance = new ContentProtectionIntegrationFactory();
            // Stores the application context rather than the given context, so an Activity passed
            // in is not held by the singleton.
            instance.application = (Application) context.getApplicationContext();
        }
        return instance;
    }

    public ContentProtectionRegistry getRegistry() {
        return registry;
    }

    public Application getApplication() {
        return application;
    }
}
