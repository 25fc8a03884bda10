/*
 * Immutable value holder for a companion ad: the constructor stores all seven values once, and
 * each getter returns its field unchanged. Nothing is validated, so null strings or non-positive
 * sizes pass through as given.
 */
package com.valsafen.android.internal.ads;

import com.valsafen.android.api.ads.CompanionAd;

public class CompanionAdImpl implements CompanionAd {
    private final String adSlotId;

    private final String altText;

    private final String clickThrough;

    private final int height;

    private final String resourceURI;

    private final int width;

    private final String type;

    /**
     * Argument order mixes the sizes in with the strings (height before resourceURI, width after
     * it), so positional callers must match it exactly; swapping the two int slots would still
     * compile.
     */
    public CompanionAdImpl(String adSlotId, String altText, String clickThrough, int height, String resourceURI, int width, String type) {
        this.adSlotId = adSlotId;
        this.altText = altText;
        this.clickThrough = clickThrough;
        this.height = height;
        this.resourceURI = resourceURI;
        this.width = width;
        this.type = type;
    }

    @Override
    public String getAdSlotId() {
        return adSlotId;
    }

    @Override
    public String getAltText() {
        return altText;
    }

    @Override
    public String getClickThrough() {
        return clickThrough;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public String getResourceURI() {
        return resourceURI;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public int getWidth() {
        return width;
    }
}
