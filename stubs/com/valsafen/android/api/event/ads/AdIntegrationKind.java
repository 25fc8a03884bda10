// Stand-in for the video SDK's public API type com.valsafen.android.api.event.ads.AdIntegrationKind (not served by any
// registry): the ad integrations in the SDK's order (ordinal 2,
// Google IMA, is the one whose ads carry wrapper details); an ad without integration is DEFAULT.
package com.valsafen.android.api.event.ads;

public enum AdIntegrationKind {
    DEFAULT(""),
    SPOTX("spotx"),
    GOOGLE_IMA("google-ima"),
    GOOGLE_DAI("google-dai"),
    FREEWHEEL("freewheel");

    private final String name;

    AdIntegrationKind(String name) {
        this.name = name;
    }

    /** Exact match on the web player's name; null when unknown. */
    public static AdIntegrationKind from(String name) {
        for (AdIntegrationKind kind : values()) {
            if (kind.name.equals(name)) {
                return kind;
            }
        }
        return null;
    }
}
