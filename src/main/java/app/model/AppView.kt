package app.model

/**
 * destUrl is nullable, so a destination may have no URL.
 */
data class AppView(
    val id: Long,
    val title: String,
    val destType: ScreenType,
    val destUrl: String?,
    val order: Int,
    val radioId: Long
)
