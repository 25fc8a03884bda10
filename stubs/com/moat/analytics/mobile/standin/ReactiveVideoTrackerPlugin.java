// Stand-in for the Moat SDK's video tracker plugin (see MoatAnalytics): it carries the partner code.
package com.moat.analytics.mobile.standin;

public class ReactiveVideoTrackerPlugin {

    final String partnerCode;

    public ReactiveVideoTrackerPlugin(String partnerCode) {
        this.partnerCode = partnerCode;
    }
}
