// Stand-in for the video SDK's public API type com.valsafen.android.api.ads.NonLinearAd (not served by any
// registry): only the members the tree calls.
package com.valsafen.android.api.ads;

public interface NonLinearAd extends Ad {

    String getClickThrough();

    String getResourceURI();
}
