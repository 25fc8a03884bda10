package com.garbeno.domain.analytics

import serialization.FieldName

/**
 * FieldName fixes the serialized keys, so renaming a Kotlin property leaves the sent payload
 * unchanged.
 */
internal data class CurrentlyWatchingLog(
    @field:FieldName("id") val id: String,
    @field:FieldName("source") val source: String,
    @field:FieldName("contentId") val contentId: String,
    @field:FieldName("streamId") val streamId: String?,
    @field:FieldName("startTimestamp") val startTimestamp: Long,
    @field:FieldName("url") val url: String?,
    @field:FieldName("os") val os: String = ANDROID_OS_VALUE
)
