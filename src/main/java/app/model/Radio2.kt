package app.model

/**
 * Java callers may omit the defaulted trailing lists.
 */
data class Radio @JvmOverloads constructor(
        val id: Long,
        val name: String,
        val lang: String,
        val firstColor: String,
        val secondColor: String,
        val iframe: String?,
        val info: String?,
        val footer: String?,
        val createdAt: Long,
        val updatedAt: Long,
        val iconUrl: String?,
        val wallpaperUrl: String?,
        var contacts: MutableList<RadioContact> = mutableListOf(),
        var streamingLinks: MutableList<StreamingLink> = mutableListOf(),
        var messageConfig: MessageConfig? = null,
        var appViews: MutableList<AppView> = mutableListOf(),
        var moreItems: MutableList<MoreItem> = mutableListOf()
) {
    /**
     * Rebuilt from id on each read; id 7 ends in radios/7/portrait.
     */
    val portraitUrl: String
        get() = "http://api.radio.example/v1/radios/$id/portrait"
    val thumbnailUrl: String
        get() = "http://api.radio.example/v1/radios/$id/thumbnail"

    /**
     * First link matching both arguments, or null; defaults seek the default video link.
     */
    fun findStreamingLink(isDefault: Boolean = true,
                          type: StreamingLink.StreamingType = StreamingLink.StreamingType.video): StreamingLink? =
            streamingLinks.find { it.isDefault == isDefault && it.type == type }
}
