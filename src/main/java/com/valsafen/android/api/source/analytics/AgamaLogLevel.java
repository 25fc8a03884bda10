package com.valsafen.android.api.source.analytics;

import annotations.ApiValue;

/**
 * Log levels.
 */
public enum AgamaLogLevel {
    /**
     * Inform about important events.
     */
    @ApiValue("info")
    INFO,

    /**
     * Debug information.
     */
    @ApiValue("debug")
    DEBUG,

    /**
     * Warning messages
     */
    @ApiValue("warning")
    WARNING,

    /**
     * Error messages
     */
    @ApiValue("error")
    ERROR,

    /**
     * Set to maximum level
     */
    @ApiValue("fatal")
    FATAL
}
