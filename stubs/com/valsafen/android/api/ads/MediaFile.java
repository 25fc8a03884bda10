// Stand-in for the video SDK's public API type com.valsafen.android.api.ads.MediaFile (not served by any
// registry): only the members the tree calls.
package com.valsafen.android.api.ads;

public interface MediaFile {

    String getDelivery();

    int getHeight();

    String getResourceURI();

    String getType();

    int getWidth();
}
