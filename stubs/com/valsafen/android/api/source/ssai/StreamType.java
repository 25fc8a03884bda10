// Stand-in for the video SDK's public API type com.valsafen.android.api.source.ssai.StreamType (not served by any
// registry): the stream types in the SDK's order [live, VOD].
package com.valsafen.android.api.source.ssai;

import com.google.gson.annotations.SerializedName;

public enum StreamType {
    @SerializedName("live")
    LIVE("live"),
    @SerializedName("vod")
    VOD("vod");

    private final String type;

    StreamType(String type) {
        this.type = type;
    }

    /** Exact match on the JSON name; null when unknown. */
    public static StreamType from(String type) {
        for (StreamType value : values()) {
            if (value.type.equals(type)) {
                return value;
            }
        }
        return null;
    }
}
