/*
 * Enumerates three asset kinds, each paired with a lower-case text key used both as its Gson
 * serialized name and by from() to find the constant.
 */
package com.valsafen.android.api.source.valsatec;

import com.google.gson.annotations.SerializedName;

/**
 * Defines the type of the asset to be played using the Verizon Media Player.
 */
@SuppressWarnings("unused")
public enum ValsaTecAssetType {
    @SerializedName("asset")
    ASSET("asset"),

    @SerializedName("channel")
    CHANNEL("channel"),

    @SerializedName("event")
    EVENT("event");

    private final String assetType;

    ValsaTecAssetType(String assetType) {
        this.assetType = assetType;
    }

    /**
     * Linear scan with case-sensitive matching; an unknown string or null returns null rather than
     * throwing.
     */
    public static ValsaTecAssetType from(String assetType) {
        for (ValsaTecAssetType type : ValsaTecAssetType.values()) {
            if (type.assetType.equals(assetType)) {
                return type;
            }
        }
        return null;
    }
}
