// Stand-in for the video SDK's public API type com.valsafen.android.api.ads.GoogleImaAd (not served by any
// registry): only the members the tree calls.
package com.valsafen.android.api.ads;

import java.util.List;

public interface GoogleImaAd extends Ad {

    String getAdSystem();

    String getCreativeId();

    int getVastMediaBitrate();

    List<String> getWrapperAdIds();

    List<String> getWrapperAdSystems();

    List<String> getWrapperCreativeIds();
}
