// Stand-in for the video SDK's public API type com.valsafen.android.api.ads.LinearAd (not served by any
// registry): only the members the tree calls.
package com.valsafen.android.api.ads;

import java.util.List;

public interface LinearAd extends Ad {

    int getDuration();

    List<MediaFile> getMediaFiles();
}
