/*
 * Stand-in for the Moat ad-measurement SDK, which is not on this machine and is not rebuilt: the
 * classes and members that MoatReflectionTracker reaches by reflection, under the namespace
 * "standin" (com.moat.analytics.mobile.standin). Nothing is measured or sent; every call is
 * logged under the tag "MoatStandIn" and kept, in order, in MoatAnalytics.calls.
 */
package com.moat.analytics.mobile.standin;

import android.app.Application;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MoatAnalytics {

    private static final MoatAnalytics INSTANCE = new MoatAnalytics();

    /** What the SDK was given, in order, one line per call. */
    public static final List<String> calls = new CopyOnWriteArrayList<>();

    static void record(String call) {
        calls.add(call);
        Log.i("MoatStandIn", call);
    }

    public static MoatAnalytics getInstance() {
        return INSTANCE;
    }

    public void start(MoatOptions options, Application application) {
        record("start disableAdIdCollection=" + options.disableAdIdCollection
                + " disableLocationServices=" + options.disableLocationServices
                + " loggingEnabled=" + options.loggingEnabled);
    }
}
