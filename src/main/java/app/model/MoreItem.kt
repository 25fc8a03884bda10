package app.model

/**
 * Like AppView plus iconUrl, which is non-null while destUrl may be null.
 */
data class MoreItem(
    val id: Long,
    val title: String,
    val iconUrl: String,
    val destType: ScreenType,
    val destUrl: String?,
    val order: Int,
    val radioId: Long
)
