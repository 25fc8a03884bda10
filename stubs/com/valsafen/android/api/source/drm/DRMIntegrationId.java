// Stand-in for the video SDK's public API type com.valsafen.android.api.source.drm.DRMIntegrationId (not served by any
// registry): the pre-integrated DRM systems in the SDK's order
// (the deserializer picks the configuration class by constant; CUSTOM is the generic one).
package com.valsafen.android.api.source.drm;

import com.google.gson.annotations.SerializedName;

public enum DRMIntegrationId {
    @SerializedName("titanium")
    TITANIUM("titanium"),
    @SerializedName("vudrm")
    VUDRM("vudrm"),
    @SerializedName("keyos")
    KEYOS("keyos"),
    @SerializedName("conax")
    CONAX("conax"),
    @SerializedName("drmtoday")
    DRMTODAY("drmtoday"),
    @SerializedName("irdeto")
    IRDETO("irdeto"),
    @SerializedName("xstream")
    XSTREAM("xstream"),
    @SerializedName("axinom")
    AXINOM("axinom"),
    @SerializedName("azure")
    AZURE("azure"),
    @SerializedName("custom")
    CUSTOM("custom");

    private final String id;

    DRMIntegrationId(String id) {
        this.id = id;
    }

    /** Exact match on the JSON name; null when unknown. */
    public static DRMIntegrationId from(String id) {
        for (DRMIntegrationId value : values()) {
            if (value.id.equals(id)) {
                return value;
            }
        }
        return null;
    }
}
