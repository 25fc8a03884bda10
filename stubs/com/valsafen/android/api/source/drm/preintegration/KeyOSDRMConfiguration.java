// Stand-in for the video SDK's public API type com.valsafen.android.api.source.drm.preintegration.KeyOSDRMConfiguration (not served by any
// registry): a type only.
package com.valsafen.android.api.source.drm.preintegration;

public class KeyOSDRMConfiguration extends DRMPreIntegrationConfiguration {
}
