/*
 * Gson shape of an app view entry; snake_case JSON keys map through SerializedName.
 */
package com.garbeno.domain.data.remote.model

import com.google.gson.annotations.SerializedName

data class AppView(
    val id: Long,
    val title: String,
    @SerializedName("dest_type")val destType: String,
    @SerializedName("dest_url") val destUrl: String?,
    val order: Int = 0
)
