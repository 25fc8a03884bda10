// Stand-in for the video SDK's public API type
// com.valsafen.android.api.player.track.texttrack.TextTrackKind (not served by any registry): the
// kind a text track reports through getKind(), as its type string.
package com.valsafen.android.api.player.track.texttrack;

public enum TextTrackKind {
    METADATA("metadata");

    private final String type;

    TextTrackKind(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
