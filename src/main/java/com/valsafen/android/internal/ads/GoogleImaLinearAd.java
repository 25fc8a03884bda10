/*
 * Linear ad for the Google IMA integration: LinearAdImpl forwards the base ad fields to the
 * wrapped ad, and this class adds the ad system, creative id, VAST media bitrate and three wrapper
 * lists. getIntegration always reports GOOGLE_IMA, whatever the wrapped ad's own integration is.
 */
package com.valsafen.android.internal.ads;

import com.valsafen.android.api.ads.GoogleImaAd;
import com.valsafen.android.api.ads.LinearAd;
import com.valsafen.android.api.event.ads.AdIntegrationKind;

import java.util.ArrayList;
import java.util.List;

class GoogleImaLinearAd extends LinearAdImpl implements GoogleImaAd {
    private final String adSystem;
    private final String creativeId;
    private final List<String> wrapperAdIds;
    private final List<String> wrapperAdSystems;
    private final List<String> wrapperCreativeIds;
    private final int vastMediaBitrate;

    GoogleImaLinearAd(LinearAd ad, String adSystem, String creativeId, List<String> wrapperAdIds, List<String> wrapperAdSystems, List<String> wrapperCreativeIds, int vastMediaBitrate) {
        // Duration and media files are read from the given ad once, here; ad must not be null or
        // construction throws NullPointerException.
        super(ad, ad.getDuration(), ad.getMediaFiles());
        this.adSystem = adSystem;
        this.creativeId = creativeId;
        // Each wrapper list is copied into a new ArrayList, so a null argument becomes an empty
        // list and later edits to the caller's list do not reach this ad; the getters return these
        // copies directly.
        this.wrapperAdIds = wrapperAdIds != null ? new ArrayList<>(wrapperAdIds) : new ArrayList<>();
        this.wrapperAdSystems = wrapperAdSystems != null ? new ArrayList<>(wrapperAdSystems) : new ArrayList<>();
        this.wrapperCreativeIds = wrapperCreativeIds != null ? new ArrayList<>(wrapperCreativeIds) : new ArrayList<>();
        this.vastMediaBitrate = vastMediaBitrate;
    }

    @Override
    public String getAdSystem() {
        return adSystem;
    }

    @Override
    public String getCreativeId() {
        return creativeId;
    }

    @Override
    public AdIntegrationKind getIntegration() {
        return AdIntegrationKind.GOOGLE_IMA;
    }

    @Override
    public int getVastMediaBitrate() {
        return vastMediaBitrate;
    }

    @Override
    public List<String> getWrapperAdIds() {
        return wrapperAdIds;
    }

    @Override
    public List<String> getWrapperAdSystems() {
        return wrapperAdSystems;
    }

    @Override
    public List<String> getWrapperCreativeIds() {
        return wrapperCreativeIds;
    }
}
