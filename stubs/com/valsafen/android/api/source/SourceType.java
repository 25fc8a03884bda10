// Stand-in for the video SDK's public API type com.valsafen.android.api.source.SourceType (not served by any
// registry): only the constants the tree uses, with their
// JSON (MIME type) names.
package com.valsafen.android.api.source;

import com.google.gson.annotations.SerializedName;

public enum SourceType {
    @SerializedName("application/x-mpegurl")
    HLS,
    @SerializedName("application/vnd.theo.hesp+json")
    HLSX,
    @SerializedName("application/dash+xml")
    DASH
}
