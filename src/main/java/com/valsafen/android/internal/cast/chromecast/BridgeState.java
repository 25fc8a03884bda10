package com.valsafen.android.internal.cast.chromecast;

/**
 * Availability state of the cast client as reported to the JavaScript player.
 */
public enum BridgeState {
    /**
     * ChromecastClientBridge.getState() returns constant names such as CONNECTED, not these
     * values.
     */
    @o9.c_2(value = "unavailable")
    UNAVAILABLE,
    @o9.c_2(value = "available")
    AVAILABLE,
    @o9.c_2(value = "connecting")
    CONNECTING,
    @o9.c_2(value = "connected")
    CONNECTED,
}
