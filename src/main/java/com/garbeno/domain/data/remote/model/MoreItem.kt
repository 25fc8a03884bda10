/*
 * Gson shape of a MoreItem entry with icon URL and destination; dest_url may be null, and
 * snake_case keys map through SerializedName.
 */
package com.garbeno.domain.data.remote.model

import com.google.gson.annotations.SerializedName

data class MoreItem(
    val id: Long,
    val title: String,
    @SerializedName("icon_url") val iconUrl: String,
    @SerializedName("dest_type") val destType: String,
    @SerializedName("dest_url") val destUrl: String?,
    val order: Int = 0
)
