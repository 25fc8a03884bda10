package com.garbeno.domain.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * JSON shape of a radio with all its details, as the radios server and the radios.json asset
 * send it; SerializedName maps the snake_case keys. message_config may be null.
 */
data class Radio(
    val id: Long,
    val name: String,
    val lang: String,
    @SerializedName("first_color") val firstColor: String,
    @SerializedName("second_color") val secondColor: String,
    val iframe: String?,
    val info: String?,
    val footer: String?,
    @SerializedName("created_at") val createdAt: Long,
    @SerializedName("updated_at") val updatedAt: Long,
    @SerializedName("icon_url") val iconUrl: String?,
    @SerializedName("wallpaper_url") val wallpaperUrl: String?,
    val contacts: List<RadioContact>,
    @SerializedName("streaming_links") val streamingLinks: List<StreamingLink>,
    @SerializedName("message_config") val messageConfig: MessageConfig?,
    @SerializedName("app_views") val appViews: List<AppView>,
    @SerializedName("more_items") val moreItems: List<MoreItem>
)
