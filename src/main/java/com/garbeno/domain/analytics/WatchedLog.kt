package com.garbeno.domain.analytics

import serialization.FieldName

/**
 * Unlike CurrentlyWatchingLog, this has no id and adds endTimestamp; FieldName fixes its keys.
 */
internal data class WatchedLog(
    @field:FieldName("source") val source: String,
    @field:FieldName("contentId") val contentId: String,
    @field:FieldName("streamId") val streamId: String?,
    @field:FieldName("startTimestamp") val startTimestamp: Long,
    @field:FieldName("endTimestamp") val endTimestamp: Long,
    @field:FieldName("url") val url: String?,
    @field:FieldName("os") val os: String = ANDROID_OS_VALUE
)
