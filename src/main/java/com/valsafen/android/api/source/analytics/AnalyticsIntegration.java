package com.valsafen.android.api.source.analytics;

import annotations.ApiValue;

/**
 * Each constant's constructor string matches its ApiValue, and getAnalyticsIntegration returns
 * that string. Keep the two identical when adding a constant.
 */
public enum AnalyticsIntegration {

    @ApiValue("youbora")
    YOUBORA("youbora"),

    @ApiValue("moat")
    MOAT("moat"),

    @ApiValue("conviva")
    CONVIVA("conviva"),

    @ApiValue("agama")
    AGAMA("agama");

    private final String analyticsIntegration;

    AnalyticsIntegration(String analyticsIntegration) {
        this.analyticsIntegration = analyticsIntegration;
    }

    public String getAnalyticsIntegration() {
        return analyticsIntegration;
    }

}
