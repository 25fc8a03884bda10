// Stand-in for the video SDK's public API enum
// com.valsafen.android.api.player.track.texttrack.TextTrackType (no registry serves the SDK).
// TextTrackCueFactory builds its own cue classes for TTML and DATERANGE.
package com.valsafen.android.api.player.track.texttrack;

public enum TextTrackType {
    NONE(""),
    SRT("srt"),
    TTML("ttml"),
    WEBVTT("webvtt"),
    EMSG("emsg"),
    EVENTSTREAM("eventstream"),
    ID3("id3"),
    CEA608("cea608"),
    DATERANGE("daterange");

    private final String type;

    TextTrackType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /** NONE for an unknown name. */
    public static TextTrackType from(String type) {
        for (TextTrackType value : values()) {
            if (value.type.equals(type)) {
                return value;
            }
        }
        return NONE;
    }
}
