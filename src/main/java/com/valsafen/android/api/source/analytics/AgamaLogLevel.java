package com.valsafen.android.api.source.analytics;

import com.google.gson.annotations.SerializedName;

/**
 * Log levels.
 */
public enum AgamaLogLevel {
    /**
     * Inform about important events.
     */
    @SerializedName("info")
    INFO,

    /**
     * Debug information.
     */
    @SerializedName("debug")
    DEBUG,

    /**
     * Warning messages
     */
    @SerializedName("warning")
    WARNING,

    /**
     * Error messages
     */
    @SerializedName("error")
    ERROR,

    /**
     * Set to maximum level
     */
    @SerializedName("fatal")
    FATAL
}
