package com.garbeno.domain.analytics

import com.google.gson.annotations.SerializedName

/**
 * Unlike CurrentlyWatchingLog, this has no id and adds endTimestamp; SerializedName fixes its keys.
 */
internal data class WatchedLog(
    @field:SerializedName("source") val source: String,
    @field:SerializedName("contentId") val contentId: String,
    @field:SerializedName("streamId") val streamId: String?,
    @field:SerializedName("startTimestamp") val startTimestamp: Long,
    @field:SerializedName("endTimestamp") val endTimestamp: Long,
    @field:SerializedName("url") val url: String?,
    @field:SerializedName("os") val os: String = ANDROID_OS_VALUE
)
