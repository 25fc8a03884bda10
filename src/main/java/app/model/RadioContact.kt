/*
 * Room entity for the radios_contacts table, holding one typed, possibly null contact value linked
 * to a radio through radio_id.
 */
package app.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "radios_contacts")
data class RadioContact(
        @PrimaryKey @ColumnInfo(name = "radio_contact_id") val id: Long,
        val type: ContactType,
        val value: String?,
        @ColumnInfo(name = "radio_id") val radioId: Long
)
