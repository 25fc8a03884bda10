/*
 * Linear ad view over another Ad: break, companions, id, integration and skip offset are forwarded
 * to the wrapped ad on every call, while duration and media files are fixed at construction.
 * getType always returns the constant "linear".
 */
package com.valsafen.android.internal.ads;

import com.valsafen.android.api.ads.Ad;
import com.valsafen.android.api.ads.AdBreak;
import com.valsafen.android.api.ads.CompanionAd;
import com.valsafen.android.api.ads.LinearAd;
import com.valsafen.android.api.ads.MediaFile;
import com.valsafen.android.api.event.ads.AdIntegrationKind;

import java.util.List;

class LinearAdImpl implements Ad, LinearAd {
    private final Ad ad;

    private final int duration;

    private final List<MediaFile> mediaFiles;

    public LinearAdImpl(Ad ad, int duration, List<MediaFile> mediaFiles) {
        this.ad = ad;
        this.duration = duration;
        // The media file list is stored by reference, not copied, so later changes to it by the
        // caller show through getMediaFiles.
        this.mediaFiles = mediaFiles;
    }

    @Override
    public AdBreak getAdBreak() {
        return ad.getAdBreak();
    }

    @Override
    public List<CompanionAd> getCompanions() {
        return ad.getCompanions();
    }

    @Override
    public int getDuration() {
        return duration;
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
    public List<MediaFile> getMediaFiles() {
        return mediaFiles;
    }

    @Override
    public int getSkipOffset() {
        return ad.getSkipOffset();
    }

    @Override
    public String getType() {
        return "linear";
    }
}
