// Stand-in for the video SDK's public API enum com.valsafen.android.api.player.ReadyState (no
// registry serves the SDK): the HTML media ready states 0 to 4.
package com.valsafen.android.api.player;

public enum ReadyState {
    HAVE_NOTHING,
    HAVE_METADATA,
    HAVE_CURRENT_DATA,
    HAVE_FUTURE_DATA,
    HAVE_ENOUGH_DATA;

    /** Null outside 0..4. */
    public static ReadyState from(int state) {
        return state >= 0 && state < values().length ? values()[state] : null;
    }
}
