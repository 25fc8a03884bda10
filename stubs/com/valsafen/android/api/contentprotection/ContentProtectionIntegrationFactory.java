// Stand-in for the video SDK's public API type
// com.valsafen.android.api.contentprotection.ContentProtectionIntegrationFactory (no registry
// serves the SDK): builds the app's integration for a source's DRM configuration.
package com.valsafen.android.api.contentprotection;

import com.valsafen.android.api.source.drm.DRMConfiguration;

public interface ContentProtectionIntegrationFactory {

    ContentProtectionIntegration build(DRMConfiguration configuration);
}
