// Stand-in for the video SDK's public API type com.valsafen.android.api.ads.Ad (not served by any
// registry): only the members the tree calls.
package com.valsafen.android.api.ads;

import com.valsafen.android.api.event.ads.AdIntegrationKind;

import java.util.List;

public interface Ad {

    AdBreak getAdBreak();

    List<CompanionAd> getCompanions();

    String getId();

    AdIntegrationKind getIntegration();

    int getSkipOffset();

    String getType();
}
