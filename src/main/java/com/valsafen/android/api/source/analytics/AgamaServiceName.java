/*
 * Enumerates the Agama service kinds; Gson reads and writes each by its lowercase name, so
 * CATCHUPTV becomes "catchuptv".
 */
package com.valsafen.android.api.source.analytics;

import com.google.gson.annotations.SerializedName;

public enum AgamaServiceName {
    @SerializedName("live")
    LIVE,

    @SerializedName("svod")
    SVOD,

    @SerializedName("nvod")
    NVOD,

    @SerializedName("tvod")
    TVOD,

    @SerializedName("avod")
    AVOD,

    @SerializedName("catchuptv")
    CATCHUPTV
}
