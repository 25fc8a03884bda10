// Stand-in for the video SDK's public API enum
// com.valsafen.android.api.player.track.texttrack.TextTrackReadyState (no registry serves the
// SDK): the HTML text track ready states 0 to 3.
package com.valsafen.android.api.player.track.texttrack;

public enum TextTrackReadyState {
    NONE,
    LOADING,
    LOADED,
    ERROR;

    /** Null outside 0..3. */
    public static TextTrackReadyState from(int state) {
        return state >= 0 && state < values().length ? values()[state] : null;
    }
}
