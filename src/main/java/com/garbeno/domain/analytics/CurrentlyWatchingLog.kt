package com.garbeno.domain.analytics

import com.google.gson.annotations.SerializedName

/**
 * SerializedName fixes the serialized keys, so renaming a Kotlin property leaves the sent payload
 * unchanged.
 */
internal data class CurrentlyWatchingLog(
    @field:SerializedName("id") val id: String,
    @field:SerializedName("source") val source: String,
    @field:SerializedName("contentId") val contentId: String,
    @field:SerializedName("streamId") val streamId: String?,
    @field:SerializedName("startTimestamp") val startTimestamp: Long,
    @field:SerializedName("url") val url: String?,
    @field:SerializedName("os") val os: String = ANDROID_OS_VALUE
)
