package com.garbeno.domain.data.remote.model

/**
 * JSON shape of a contact; type is one of ContactType's value strings ("cellphone", "email", ...).
 */
data class RadioContact(
    val id: Long,
    val type: String,
    val value: String?
)
