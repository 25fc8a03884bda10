// Stand-in for the video SDK's public API type com.valsafen.android.api.source.addescription.AdDescription (not served by any
// registry): only the members the tree calls.
package com.valsafen.android.api.source.addescription;

import com.valsafen.android.api.source.AdIntegration;

public abstract class AdDescription {

    private final AdIntegration integration;

    protected AdDescription(AdIntegration integration) {
        this.integration = integration;
    }

    public AdIntegration getIntegration() {
        return integration;
    }
}
