// Stand-in for the Moat SDK's ad event type (see MoatAnalytics), made from the event's name.
package com.moat.analytics.mobile.standin;

public class MoatAdEventType {

    final String name;

    private MoatAdEventType(String name) {
        this.name = name;
    }

    public static MoatAdEventType fromString(String name) {
        return new MoatAdEventType(name);
    }
}
