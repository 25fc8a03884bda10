package adsconfig;

/**
 * The IMA ads request the web player asks for: an ad tag URL, or else an inline VAST response.
 */
public class AdsRequestConfig {
    private String adTagUrl;
    private String adsResponse;

    public String getAdTagUrl() {
        return adTagUrl;
    }

    public String getAdsResponse() {
        return adsResponse;
    }
}
