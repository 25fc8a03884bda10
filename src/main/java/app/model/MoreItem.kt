/*
 * Room entity for more_items rows: like AppView, but each entry also carries an icon URL next to
 * its title, ScreenType destination, optional URL, order and radio id.
 */
package app.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "more_items")
data class MoreItem(
    @PrimaryKey @ColumnInfo(name = "more_item_id") val id: Long,
    val title: String,
    @ColumnInfo(name = "icon_url") val iconUrl: String,
    @ColumnInfo(name = "dest_type") val destType: ScreenType,
    @ColumnInfo(name = "dest_url") val destUrl: String?,
    val order: Int,
    @ColumnInfo(name = "radio_id") val radioId: Long
)
