/*
 * Non-linear ad view over another Ad: break, companions, id, integration and skip offset are
 * forwarded to the wrapped ad on each call, while click-through and resource URI are fixed at
 * construction. getType always returns "nonlinear".
 */
package com.valsafen.android.internal.ads;

import com.valsafen.android.api.ads.Ad;
import com.valsafen.android.api.ads.AdBreak;
import com.valsafen.android.api.ads.CompanionAd;
import com.valsafen.android.api.ads.NonLinearAd;
import com.valsafen.android.api.event.ads.AdIntegrationKind;

import java.util.List;

class NonLinearAdImpl implements Ad, NonLinearAd {
    private final Ad ad;
    private final String resourceURI;
    private final String clickThrough;

    /**
     * The constructor takes clickThrough before resourceURI, the reverse of the field order, and
     * does not check ad for null; a null ad only fails later, on the first forwarded getter.
     */
    public NonLinearAdImpl(Ad ad, String clickThrough, String resourceURI) {
        this.ad = ad;
        this.resourceURI = resourceURI;
        this.clickThrough = clickThrough;
    }

    @Override
    public AdBreak getAdBreak() {
        return ad.getAdBreak();
    }

    @Override
    public String getClickThrough() {
        return clickThrough;
    }

    @Override
    public List<CompanionAd> getCompanions() {
        return ad.getCompanions();
    }

    @Override
    public String getId() {
        return ad.getId();
    }

    @Override
    public AdIntegrationKind getIntegration() {
        return ad.getIntegration();
    }

    @Override
    public String getResourceURI() {
        return resourceURI;
    }

    @Override
    public int getSkipOffset() {
        return ad.getSkipOffset();
    }

    @Override
    public String getType() {
        return "nonlinear";
    }
}
