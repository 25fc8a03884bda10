/*
 * Names the analytics integrations, where each constant carries one lowercase string that serves
 * both as its Gson name and as the value getAnalyticsIntegration returns, as with AGAMA and
 * "agama".
 */
package com.valsafen.android.api.source.analytics;

import com.google.gson.annotations.SerializedName;

public enum AnalyticsIntegration {

    @SerializedName("youbora")
    YOUBORA("youbora"),

    @SerializedName("moat")
    MOAT("moat"),

    @SerializedName("conviva")
    CONVIVA("conviva"),

    @SerializedName("agama")
    AGAMA("agama");

    private final String analyticsIntegration;

    AnalyticsIntegration(String analyticsIntegration) {
        this.analyticsIntegration = analyticsIntegration;
    }

    public String getAnalyticsIntegration() {
        return analyticsIntegration;
    }

}
