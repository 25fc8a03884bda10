/*
 * Room entity for app_views rows: a titled entry pointing to a ScreenType destination and optional
 * URL, with a sort order and an owning radio id.
 */
package app.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "app_views")
data class AppView(
    @PrimaryKey @ColumnInfo(name = "app_view_id") val id: Long,
    val title: String,
    @ColumnInfo(name = "dest_type") val destType: ScreenType,
    @ColumnInfo(name = "dest_url") val destUrl: String?,
    val order: Int,
    @ColumnInfo(name = "radio_id") val radioId: Long
)
