// Stand-in for the Moat SDK's video tracker (see MoatAnalytics): it records the tracked ad and
// what is reported about it. An ad without a view to measure is not tracked.
package com.moat.analytics.mobile.standin;

import android.view.View;

import java.util.Map;
import java.util.TreeMap;

public class ReactiveVideoTracker {

    public boolean trackVideoAd(Map<String, String> adIds, Integer duration, View view) {
        MoatAnalytics.record("trackVideoAd " + new TreeMap<>(adIds) + " " + duration);
        return view != null;
    }

    public void dispatchEvent(MoatAdEvent event) {
        MoatAnalytics.record("dispatchEvent " + event.eventType.name + " " + event.adPlayhead);
    }

    public void setPlayerVolume(Double volume) {
        MoatAnalytics.record("setPlayerVolume " + volume);
    }

    public void stopTracking() {
        MoatAnalytics.record("stopTracking");
    }
}
