package ads;

import com.valsafen.android.api.valsatec.ads.ValsaTecResponseVodAds;

/**
 * The ads part of a VOD preplay response; Gson fills it from the response JSON.
 */
public class ResponseVodAds implements ValsaTecResponseVodAds {
}
