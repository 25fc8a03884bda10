package app.model

/**
 * type is a plain String, and nothing here enforces mandatory or minLength.
 */
data class EmailField(
    val id: Long,
    val title: String,
    val type: String,
    val mandatory: Boolean,
    val minLength: Int,
    val isSingleLine: Boolean,
    val order: Int,
    val paramName: String,
    val configId: Long
)
