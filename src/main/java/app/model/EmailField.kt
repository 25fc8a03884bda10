/*
 * Room entity for email_fields rows, each describing one input of a configured email form: label,
 * type string, mandatory flag, minimum length, single-line flag, sort order, request parameter
 * name and owning config id.
 */
package app.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "email_fields")
data class EmailField(
    @PrimaryKey @ColumnInfo(name = "email_field_id") val id: Long,
    val title: String,
    val type: String,
    @ColumnInfo(name = "mandatory") val isMandatory: Boolean,
    @ColumnInfo(name = "min_length") val minLength: Int,
    @ColumnInfo(name = "single_line") val isSingleLine: Boolean,
    val order: Int,
    @ColumnInfo(name = "param_name") val paramName: String,
    @ColumnInfo(name = "email_config_id") val configId: Long
)
