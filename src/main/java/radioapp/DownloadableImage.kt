/*
 * Pairs an optional image URL with an optional drawable resource and builds square size URLs; a
 * width of 300.0 px adds size=300x300.
 */
package radioapp

data class DownloadableImage(val url: String?, val placeholder: Int?) {
    companion object {
        fun smallSizedUrl(url: String): String =
            UrlUtils.appendParams(url, linkedMapOf("size" to String.format("%.0fx%.0f", AppConfigs.smallWidth, AppConfigs.smallWidth)))
        fun largeSizedUrl(url: String): String =
            UrlUtils.appendParams(url, linkedMapOf("size" to String.format("%.0fx%.0f", AppConfigs.mainWidth, AppConfigs.mainWidth)))
    }


}
