/*
 * VOD preplay response that adds ads data and an interstitial URL to the base fields.
 */
package app.valsatec;

import com.valsafen.android.api.valsatec.ads.ValsaTecResponseVodAds;
import com.valsafen.android.api.valsatec.reponses.ValsaTecPreplayVodResponse;

import ads.ResponseVodAds;

import java.util.Objects;

public class PreplayVodResponse extends PreplayBaseResponse implements ValsaTecPreplayVodResponse {

    private ResponseVodAds ads;

    private String interstitialURL;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The base fields must match first; only then are ads and interstitialURL compared.
        if (!super.equals(o)) return false;
        PreplayVodResponse that = (PreplayVodResponse) o;
        return Objects.equals(ads, that.ads) &&
                Objects.equals(interstitialURL, that.interstitialURL);
    }

    @Override
    public ValsaTecResponseVodAds getAds() {
        return ads;
    }

    @Override
    public String getInterstitialURL() {
        return interstitialURL;
    }

    @Override
    public int hashCode() {
        // Folds in the base hash, so hashing covers the same seven fields that equals compares.
        return Objects.hash(super.hashCode(), ads, interstitialURL);
    }
}
