// Stand-in for the video SDK's public API enum
// com.valsafen.android.api.player.track.texttrack.TextTrackMode (no registry serves the SDK): the
// HTML text track modes, by their web player names.
package com.valsafen.android.api.player.track.texttrack;

public enum TextTrackMode {
    DISABLED("disabled"),
    HIDDEN("hidden"),
    SHOWING("showing");

    private final String mode;

    TextTrackMode(String mode) {
        this.mode = mode;
    }

    public String getMode() {
        return mode;
    }

    /** Null for an unknown name. */
    public static TextTrackMode from(String mode) {
        for (TextTrackMode value : values()) {
            if (value.mode.equals(mode)) {
                return value;
            }
        }
        return null;
    }
}
