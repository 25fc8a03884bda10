/*
 * Room type converter that stores a ScreenType as its value string and restores it through
 * fromValue.
 */
package com.garbeno.domain

import androidx.annotation.Keep
import androidx.room.TypeConverter
import app.model.ScreenType

@Keep
internal class DestinationConverter {

    @TypeConverter
    fun fromDestination(dest: ScreenType): String = dest.value

    @TypeConverter
    fun toDestination(dest: String): ScreenType = ScreenType.fromValue(dest)
}
