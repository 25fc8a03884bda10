// Stand-in for the video SDK's public API type com.valsafen.android.api.ads.CompanionAd (not served by any
// registry): only the members the tree calls.
package com.valsafen.android.api.ads;

public interface CompanionAd {

    String getAdSlotId();

    String getAltText();

    String getClickThrough();

    int getHeight();

    String getResourceURI();

    String getType();

    int getWidth();
}
