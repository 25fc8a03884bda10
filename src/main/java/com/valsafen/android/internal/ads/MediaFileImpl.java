/*
 * Immutable value holder for one ad media file, filled once by the constructor and read back
 * through plain getters.
 */
package com.valsafen.android.internal.ads;

import com.valsafen.android.api.ads.MediaFile;

public class MediaFileImpl implements MediaFile {
    private final String delivery;

    private final int height;

    private final String resourceURI;

    private final String type;

    private final int width;

    /**
     * Parameter order is delivery, resourceURI, type, then height before width, unlike the field
     * order; swapping the two ints would compile without error.
     */
    public MediaFileImpl(String delivery, String resourceURI, String type, int height, int width) {
        this.delivery = delivery;
        this.resourceURI = resourceURI;
        this.type = type;
        this.height = height;
        this.width = width;
    }

    @Override
    public String getDelivery() {
        return delivery;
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
