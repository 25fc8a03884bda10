package com.valsafen.android.internal.player;

/**
 * Enum to handle which type of video size mode is desired.
 */
public enum PresentationMode {
    INLINE("inline"),
    FULLSCREEN("fullscreen");

    /**
     * mode holds the lowercase string form, such as "fullscreen" for FULLSCREEN.
     */
    private final String mode;
    PresentationMode(String mode) {
        this.mode = mode;
    }

    public String getMode() {
        return mode;
    }
}
