package com.garbeno.domain

import androidx.annotation.Keep
import app.model.ContactType

@Keep
internal class ContactTypeConverter {

    fun fromType(type: ContactType): String = type.value

    fun toType(type: String): ContactType = ContactType.fromValue(type)
}
