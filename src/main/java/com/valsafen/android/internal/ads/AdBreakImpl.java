/*
 * Holds an ad break's values as the constructor gets them: the ads, the maximum and remaining
 * durations, the time offset and the integration kind.
 */
package com.valsafen.android.internal.ads;

import com.valsafen.android.api.ads.Ad;
import com.valsafen.android.api.ads.AdBreak;
import com.valsafen.android.api.event.ads.AdIntegrationKind;

import java.util.List;

/**
 * An ad break as AdParser reads it from the web player.
 */
class AdBreakImpl implements AdBreak {

    private final List<Ad> ads;
    private final int maxDuration;
    private final int maxRemainingDuration;
    private final int timeOffset;
    private final AdIntegrationKind integration;

    AdBreakImpl(List<Ad> ads, int maxDuration, int maxRemainingDuration, int timeOffset,
                AdIntegrationKind integration) {
        // The list is stored as passed, not copied, so later changes to it by the caller show
        // here.
        this.ads = ads;
        this.maxDuration = maxDuration;
        this.maxRemainingDuration = maxRemainingDuration;
        this.timeOffset = timeOffset;
        this.integration = integration;
    }
}
