// Stand-in for the Moat SDK's options (see MoatAnalytics): the three public flags set by reflection.
package com.moat.analytics.mobile.standin;

public class MoatOptions {

    public boolean disableAdIdCollection;
    public boolean disableLocationServices;
    public boolean loggingEnabled;
}
