package com.valsafen.android.internal.cast.chromecast;

/**
 * Availability state of the cast client as reported to the JavaScript player.
 */
public enum BridgeState {
    /**
     * ChromecastClientBridge.getState() returns constant names such as CONNECTED, not these
     * values.
     */
    @com.google.gson.annotations.SerializedName(value = "unavailable")
    UNAVAILABLE,
    @com.google.gson.annotations.SerializedName(value = "available")
    AVAILABLE,
    @com.google.gson.annotations.SerializedName(value = "connecting")
    CONNECTING,
    @com.google.gson.annotations.SerializedName(value = "connected")
    CONNECTED,
}
