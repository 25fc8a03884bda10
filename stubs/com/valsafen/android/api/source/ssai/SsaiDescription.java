// Stand-in for the video SDK's public API type com.valsafen.android.api.source.ssai.SsaiDescription (not served by any
// registry): only the integration id the SDK's JSON names.
package com.valsafen.android.api.source.ssai;

import java.util.Objects;

public abstract class SsaiDescription {

    private SsaiIntegration integration;

    protected SsaiDescription(SsaiIntegration integration) {
        this.integration = integration;
    }

    public SsaiIntegration getIntegration() {
        return integration;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return integration == ((SsaiDescription) o).integration;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(integration);
    }
}
