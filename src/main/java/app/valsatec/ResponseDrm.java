/*
 * Carries three DRM endpoint URLs, one for a FairPlay certificate and one each for Widevine and
 * PlayReady licenses, with equality and hashing over all three.
 */
package app.valsatec;

import com.valsafen.android.api.valsatec.reponses.ValsaTecResponseDrm;

import java.util.Objects;

public class ResponseDrm implements ValsaTecResponseDrm {

    private String fairplayCertificateURL;
    private String widevineLicenseURL;
    private String playreadyLicenseURL;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass check makes a subclass instance unequal to a ResponseDrm holding the same
        // URLs.
        if (o == null || getClass() != o.getClass()) return false;
        ResponseDrm that = (ResponseDrm) o;
        // Objects.equals lets any URL be null, and two nulls count as equal.
        return Objects.equals(fairplayCertificateURL, that.fairplayCertificateURL) &&
                Objects.equals(widevineLicenseURL, that.widevineLicenseURL) &&
                Objects.equals(playreadyLicenseURL, that.playreadyLicenseURL);
    }

    @Override
    public String getFairplayCertificateUrl() {
        return fairplayCertificateURL;
    }

    @Override
    public String getPlayreadyLicenseUrl() {
        return playreadyLicenseURL;
    }

    @Override
    public String getWidevineLicenseUrl() {
        return widevineLicenseURL;
    }

    @Override
    public int hashCode() {
        return Objects.hash(fairplayCertificateURL, widevineLicenseURL, playreadyLicenseURL);
    }
}
