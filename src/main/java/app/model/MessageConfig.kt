/*
 * Room entity for messages_config rows, holding a send URL, an optional header and an owning radio
 * id.
 */
package app.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "messages_config")
data class MessageConfig @JvmOverloads constructor(
    @PrimaryKey @ColumnInfo(name = "message_config_id") val id: Long,
    @ColumnInfo(name = "send_url") val sendUrl: String,
    val header: String?,
    @ColumnInfo(name = "radio_id") val radioId: Long,
    @Ignore var emailFields: MutableList<EmailField> = arrayListOf()
)
