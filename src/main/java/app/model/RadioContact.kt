package app.model

/**
 * value may be null even though type is always set.
 */
data class RadioContact(
        val id: Long,
        val type: ContactType,
        val value: String?,
        val radioId: Long
)
