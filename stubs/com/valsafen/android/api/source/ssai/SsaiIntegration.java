// Stand-in for the video SDK's public API type com.valsafen.android.api.source.ssai.SsaiIntegration (not served by any
// registry): the integrations in the SDK's order
// [VelnoDex, Google DAI]; the deserializer picks the class by constant.
package com.valsafen.android.api.source.ssai;

import com.google.gson.annotations.SerializedName;

public enum SsaiIntegration {
    @SerializedName("velnodex")
    VELNODEX("velnodex"),
    @SerializedName("google-dai")
    GOOGLE_DAI("google-dai");

    private final String id;

    SsaiIntegration(String id) {
        this.id = id;
    }

    /** Exact match on the JSON name; null when unknown. */
    public static SsaiIntegration from(String id) {
        for (SsaiIntegration value : values()) {
            if (value.id.equals(id)) {
                return value;
            }
        }
        return null;
    }
}
