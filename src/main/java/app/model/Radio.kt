/*
 * Maps one radio to a row of the Room table "radios": the constructor's scalar values are its
 * columns, while the @Ignore lists and messageConfig are not stored in that table and start empty
 * or null unless a caller fills them. portraitUrl and thumbnailUrl are worked out from id on each
 * read. findStreamingLink searches only the streamingLinks held in memory, so it finds nothing
 * until that list is filled.
 */
package app.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * Java callers may omit the defaulted trailing lists.
 */
@Entity(tableName = "radios")
data class Radio @JvmOverloads constructor(
        @PrimaryKey @ColumnInfo(name = "radio_id") val id: Long,
        val name: String,
        val lang: String,
        @ColumnInfo(name = "first_color") val firstColor: String,
        @ColumnInfo(name = "second_color") val secondColor: String,
        val iframe: String?,
        val info: String?,
        val footer: String?,
        @ColumnInfo(name = "created_at") val createdAt: Long,
        @ColumnInfo(name = "updated_at") val updatedAt: Long,
        @ColumnInfo(name = "icon_url") val iconUrl: String?,
        @ColumnInfo(name = "wallpaper_url") val wallpaperUrl: String?,
        @Ignore var contacts: MutableList<RadioContact> = mutableListOf(),
        @Ignore var streamingLinks: MutableList<StreamingLink> = mutableListOf(),
        @Ignore var messageConfig: MessageConfig? = null,
        @Ignore var appViews: MutableList<AppView> = mutableListOf(),
        @Ignore var moreItems: MutableList<MoreItem> = mutableListOf()
) {
    /**
     * Rebuilt from id on each read; id 7 ends in radios/7/portrait.
     */
    val portraitUrl: String
        get() = "http://api.radio.example/v1/radios/$id/portrait"
    /**
     * Built like portraitUrl, so id 7 ends in radios/7/thumbnail; with only a getter it has no
     * backing field, so nothing of it is stored.
     */
    val thumbnailUrl: String
        get() = "http://api.radio.example/v1/radios/$id/thumbnail"

    /**
     * First link matching both arguments, or null; defaults seek the default video link.
     */
    fun findStreamingLink(isDefault: Boolean = true,
                          type: StreamingLink.StreamingType = StreamingLink.StreamingType.video): StreamingLink? =
            streamingLinks.find { it.isDefault == isDefault && it.type == type }
}
