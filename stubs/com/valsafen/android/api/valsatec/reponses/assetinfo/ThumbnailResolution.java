// Stand-in for the video SDK's public API type com.valsafen.android.api.valsatec.reponses.assetinfo.ThumbnailResolution (not served by any
// registry): only the members the tree calls.
package com.valsafen.android.api.valsatec.reponses.assetinfo;

public interface ThumbnailResolution {

    int getBh();

    int getBw();

    Integer getHeight();

    String getPrefix();

    Integer getWidth();
}
