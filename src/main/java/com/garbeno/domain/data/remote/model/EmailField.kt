/*
 * Gson shape of one email form field; mandatory and single_line are integer flags, and snake_case
 * keys map through SerializedName.
 */
package com.garbeno.domain.data.remote.model

import com.google.gson.annotations.SerializedName

data class EmailField(
    val id: Long,
    val title: String,
    val type: String,
    val mandatory: Int = 0,
    @SerializedName("min_length")val minLength: Int = 3,
    @SerializedName("single_line")val isSingleLine: Int = 0,
    val order: Int = 0,
    @SerializedName("param_name")val paramName: String
)
