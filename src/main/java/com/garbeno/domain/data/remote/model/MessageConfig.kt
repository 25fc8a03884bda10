/*
 * Gson shape of a message config, holding the send URL, an optional header and its email fields.
 */
package com.garbeno.domain.data.remote.model

import com.google.gson.annotations.SerializedName

data class MessageConfig(
    val id: Long,
    @SerializedName("send_url") val sendUrl: String,
    val header: String?,
    @SerializedName("send_email_fields") val emailFields: List<EmailField>
)
