/*
 * Room type converter that stores a ContactType as its value string and restores it through
 * fromValue.
 */
package com.garbeno.domain

import androidx.annotation.Keep
import androidx.room.TypeConverter
import app.model.ContactType

@Keep
internal class ContactTypeConverter {

    @TypeConverter
    fun fromType(type: ContactType): String = type.value

    @TypeConverter
    fun toType(type: String): ContactType = ContactType.fromValue(type)
}
