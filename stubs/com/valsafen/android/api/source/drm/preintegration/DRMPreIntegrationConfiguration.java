// Stand-in for the video SDK's public API type com.valsafen.android.api.source.drm.preintegration.DRMPreIntegrationConfiguration (not served by any
// registry): a type only.
package com.valsafen.android.api.source.drm.preintegration;

import com.valsafen.android.api.source.drm.DRMConfiguration;

public class DRMPreIntegrationConfiguration extends DRMConfiguration {
}
