// Stand-in for the Moat SDK's ad event (see MoatAnalytics): an event type with the ad's play head.
package com.moat.analytics.mobile.standin;

public class MoatAdEvent {

    final MoatAdEventType eventType;
    final Integer adPlayhead;

    public MoatAdEvent(MoatAdEventType eventType, Integer adPlayhead) {
        this.eventType = eventType;
        this.adPlayhead = adPlayhead;
    }
}
