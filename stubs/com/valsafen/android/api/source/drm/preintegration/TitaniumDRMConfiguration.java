// Stand-in for the video SDK's public API type com.valsafen.android.api.source.drm.preintegration.TitaniumDRMConfiguration (not served by any
// registry): a type only.
package com.valsafen.android.api.source.drm.preintegration;

public class TitaniumDRMConfiguration extends DRMPreIntegrationConfiguration {
}
