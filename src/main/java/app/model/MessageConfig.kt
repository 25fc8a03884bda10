package app.model

data class MessageConfig @JvmOverloads constructor(
    val id: Long,
    val sendUrl: String,
    val header: String?,
    val radioId: Long,
    var emailFields: MutableList<EmailField> = arrayListOf()
)
