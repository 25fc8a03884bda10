// Stand-in for the Moat SDK's tracker factory (see MoatAnalytics).
package com.moat.analytics.mobile.standin;

public class MoatFactory {

    public static MoatFactory create() {
        return new MoatFactory();
    }

    public ReactiveVideoTracker createCustomTracker(ReactiveVideoTrackerPlugin plugin) {
        MoatAnalytics.record("createCustomTracker " + plugin.partnerCode);
        return new ReactiveVideoTracker();
    }
}
