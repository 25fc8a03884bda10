/*
 * Immutable value holder for one ad: the constructor copies each of its nineteen arguments into
 * the final field of the same name, and the class itself neither reads nor changes them
 * afterwards.
 */
package admodel;

import java.util.List;

/**
 * The fields every IMA ad sends to the web player as JSON.
 */
public class BaseAd {
    private final String adId;
    private final PodInfo adPodInfo;
    private final String adSystem;
    private final String advertiserName;
    private final String type;
    /**
     * The element type is left open, so any companion object is accepted as given.
     */
    private final List<Object> companions;
    private final String creativeId;
    private final String creativeAdId;
    private final String dealId;
    private final String description;
    private final double duration;
    private final String title;
    private final String universalAdIdRegistry;
    private final String universalAdIdValue;
    /**
     * Height comes before width here and in the constructor, so callers must pass them in that
     * order; both are plain ints, so a swap still compiles.
     */
    private final int vastMediaHeight;
    private final int vastMediaWidth;
    /**
     * These three arrays and the companions list are kept by reference, so a caller that changes
     * them later also changes this ad.
     */
    private final String[] adWrapperIds;
    private final String[] adWrapperSystems;
    private final String[] adWrapperCreativeIds;

    public BaseAd(String adId, PodInfo adPodInfo, String adSystem, String advertiserName, String type,
                  List<Object> companions, String creativeId, String creativeAdId, String dealId,
                  String description, double duration, String title, String universalAdIdRegistry,
                  String universalAdIdValue, int vastMediaHeight, int vastMediaWidth, String[] adWrapperIds,
                  String[] adWrapperSystems, String[] adWrapperCreativeIds) {
        this.adId = adId;
        this.adPodInfo = adPodInfo;
        this.adSystem = adSystem;
        this.advertiserName = advertiserName;
        this.type = type;
        this.companions = companions;
        this.creativeId = creativeId;
        this.creativeAdId = creativeAdId;
        this.dealId = dealId;
        this.description = description;
        this.duration = duration;
        this.title = title;
        this.universalAdIdRegistry = universalAdIdRegistry;
        this.universalAdIdValue = universalAdIdValue;
        this.vastMediaHeight = vastMediaHeight;
        this.vastMediaWidth = vastMediaWidth;
        this.adWrapperIds = adWrapperIds;
        this.adWrapperSystems = adWrapperSystems;
        this.adWrapperCreativeIds = adWrapperCreativeIds;
    }
}
