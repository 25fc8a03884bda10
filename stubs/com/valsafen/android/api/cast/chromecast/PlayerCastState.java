// Stand-in for the video SDK's public API enum
// com.valsafen.android.api.cast.chromecast.PlayerCastState (no registry serves the SDK): the
// player's cast state, by the web player's names.
package com.valsafen.android.api.cast.chromecast;

public enum PlayerCastState {
    UNAVAILABLE("unavailable"),
    AVAILABLE("available"),
    CONNECTING("connecting"),
    CONNECTED("connected");

    private final String state;

    PlayerCastState(String state) {
        this.state = state;
    }

    /** Null for an unknown name. */
    public static PlayerCastState from(String state) {
        for (PlayerCastState value : values()) {
            if (value.state.equals(state)) {
                return value;
            }
        }
        return null;
    }
}
