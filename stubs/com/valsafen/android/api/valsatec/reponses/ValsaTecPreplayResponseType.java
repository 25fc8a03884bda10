// Stand-in for the video SDK's public API type com.valsafen.android.api.valsatec.reponses.ValsaTecPreplayResponseType (not served by any
// registry): the types in the SDK's order [VOD, live].
package com.valsafen.android.api.valsatec.reponses;

import com.google.gson.annotations.SerializedName;

public enum ValsaTecPreplayResponseType {
    @SerializedName("vod")
    VOD("vod"),
    @SerializedName("live")
    LIVE("live");

    private final String type;

    ValsaTecPreplayResponseType(String type) {
        this.type = type;
    }

    /** Exact match on the JSON name; null when unknown. */
    public static ValsaTecPreplayResponseType from(String type) {
        for (ValsaTecPreplayResponseType value : values()) {
            if (value.type.equals(type)) {
                return value;
            }
        }
        return null;
    }
}
