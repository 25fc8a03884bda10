/*
 * Flattens an interactive-media Ad into a data object built in a single constructor. Pod, system,
 * advertiser, creative, deal, description, duration, universal-ad-id, media size and wrapper
 * details go to the BaseAd superclass. Content type, size, skip offset, survey URL, trafficking
 * string, linearity and bitrate are copied into this class's own fields.
 */
package ad;

import admodel.BaseAd;
import admodel.PodInfo;
import com.google.ads.interactivemedia.v3.api.Ad;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AdInfo extends BaseAd {
    private String contentType;
    private int width;
    private int height;
    private String mediaUrl;
    private double skipTimeOffset;
    private String surveyUrl;
    private Map<String, String> traffickingParameters;
    private String traffickingParametersString;
    private boolean isLinear;
    private int vastMediaBitrate;
    private double minSuggestedDuration = -2;

    public AdInfo(Ad ad) {
        // The Ad's pod info is wrapped in a new PodInfo. One string argument is passed as empty
        // and one list as a fresh empty ArrayList, so those base fields never come from the Ad.
        // The three wrapper arrays are handed over as returned by the Ad.
        super(ad.getAdId(),
                new PodInfo(ad.getAdPodInfo()),
                ad.getAdSystem(),
                ad.getAdvertiserName(),
                "",
                new ArrayList<>(),
                ad.getCreativeId(),
                ad.getCreativeAdId(),
                ad.getDealId(),
                ad.getDescription(),
                ad.getDuration(),
                ad.getTitle(),
                ad.getUniversalAdIdRegistry(),
                ad.getUniversalAdIdValue(),
                ad.getVastMediaHeight(),
                ad.getVastMediaWidth(),
                ad.getAdWrapperIds(),
                ad.getAdWrapperSystems(),
                ad.getAdWrapperCreativeIds()
        );

        this.contentType = ad.getContentType();
        this.width = ad.getWidth();
        this.height = ad.getHeight();
        this.skipTimeOffset = ad.getSkipTimeOffset();
        this.surveyUrl = ad.getSurveyUrl();
        // The map is created empty here and nothing in the constructor fills it. The trafficking
        // parameters from the Ad are kept only as the raw string in traffickingParametersString.
        this.traffickingParameters = new HashMap<>();
        this.traffickingParametersString = ad.getTraffickingParameters();
        this.isLinear = ad.isLinear();
        this.vastMediaBitrate = ad.getVastMediaBitrate();
    }
}
