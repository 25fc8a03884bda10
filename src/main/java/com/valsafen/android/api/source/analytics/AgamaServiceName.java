package com.valsafen.android.api.source.analytics;

import annotations.ApiValue;

/**
 * Each constant carries its lowercase string in ApiValue.
 */
public enum AgamaServiceName {
    @ApiValue("live")
    LIVE,

    @ApiValue("svod")
    SVOD,

    @ApiValue("nvod")
    NVOD,

    @ApiValue("tvod")
    TVOD,

    @ApiValue("avod")
    AVOD,

    @ApiValue("catchuptv")
    CATCHUPTV
}
