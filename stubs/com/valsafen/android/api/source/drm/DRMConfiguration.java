// Stand-in for the video SDK's public API type com.valsafen.android.api.source.drm.DRMConfiguration (not served by any
// registry): only what the tree uses: the
// integration id the SDK's JSON names.
package com.valsafen.android.api.source.drm;

import java.util.Objects;

public abstract class DRMConfiguration {

    private DRMIntegrationId integration;

    public DRMIntegrationId getIntegration() {
        return integration;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return integration == ((DRMConfiguration) o).integration;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(integration);
    }
}
