// Stand-in for the video SDK's public API type com.valsafen.android.api.source.analytics.AnalyticsDescription (not served by any
// registry): only the members the tree calls.
package com.valsafen.android.api.source.analytics;

public interface AnalyticsDescription {

    AnalyticsIntegration getIntegration();
}
