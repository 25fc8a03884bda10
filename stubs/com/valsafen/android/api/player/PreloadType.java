// Stand-in for the video SDK's public API enum com.valsafen.android.api.player.PreloadType (no
// registry serves the SDK): the HTML preload values, by their web player names.
package com.valsafen.android.api.player;

public enum PreloadType {
    NONE("none"),
    METADATA("metadata"),
    AUTO("auto");

    private final String type;

    PreloadType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
