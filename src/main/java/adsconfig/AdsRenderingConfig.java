package adsconfig;

import java.util.List;

/**
 * The IMA rendering settings the web player asks for; a null field keeps the IMA default.
 */
public class AdsRenderingConfig {
    public boolean enablePreloading;
    public List<String> mimeTypes;
    public Double playAdsAfterTime;
    public Integer loadVideoTimeout;
    public Integer bitrate;
}
