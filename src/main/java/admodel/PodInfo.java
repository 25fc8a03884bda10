package admodel;

import com.google.ads.interactivemedia.v3.api.AdPodInfo;

/**
 * The pod details of an IMA ad, in the JSON shape sent to the web player.
 */
public class PodInfo {
    private final int adPosition;
    private final boolean isBumper;
    private final double maxDuration;
    private final int podIndex;
    private final double timeOffset;
    private final int totalAds;

    public PodInfo(AdPodInfo podInfo) {
        this.adPosition = podInfo.getAdPosition();
        this.isBumper = podInfo.isBumper();
        this.maxDuration = podInfo.getMaxDuration();
        this.podIndex = podInfo.getPodIndex();
        this.timeOffset = podInfo.getTimeOffset();
        this.totalAds = podInfo.getTotalAds();
    }
}
