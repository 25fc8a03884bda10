/*
 * Converts StreamingLink enums to and from text columns for Room, storing each constant by its
 * name.
 */
package com.garbeno.domain.data.local

import androidx.room.TypeConverter

import app.model.StreamingLink

class DbConverters {
    @TypeConverter
    fun typeToString(type: StreamingLink.StreamingType): String {
        // The stored text is the constant name, so renaming a constant leaves older rows holding a
        // name that parse must still handle.
        return type.name
    }

    @TypeConverter
    fun stringToType(stringType: String): StreamingLink.StreamingType {
        return StreamingLink.StreamingType.parse(stringType)
    }

    @TypeConverter
    fun formatToString(format: StreamingLink.AudioFormat?): String? {
        return format?.name
    }

    @TypeConverter
    fun stringToFormat(stringFormat: String?): StreamingLink.AudioFormat? {
        // A link stored without a format reads back without one.
        return stringFormat?.let { StreamingLink.AudioFormat.parse(it) }
    }
}
