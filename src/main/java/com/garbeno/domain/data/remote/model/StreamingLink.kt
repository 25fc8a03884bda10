package com.garbeno.domain.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * JSON shape of a streaming link; type and format are the enum names ("audio", "mp3", ...), and
 * format may be null.
 */
data class StreamingLink(
    val id: Long,
    val url: String,
    val type: String,
    val format: String?,
    @SerializedName("is_default") val isDefault: Boolean,
    val description: String
)
