// Stand-in for the video SDK's public API type com.valsafen.android.api.source.AdIntegration (not served by any
// registry): only the constants the tree uses.
package com.valsafen.android.api.source;

import com.google.gson.annotations.SerializedName;

public enum AdIntegration {
    @SerializedName("spotx")
    SPOTX
}
