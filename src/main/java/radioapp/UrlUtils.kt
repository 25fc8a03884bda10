/*
 * Reads and rewrites the query parameters of Android Uris and classifies links by their scheme or
 * by a path fragment found anywhere in the URL.
 */
package radioapp

import android.net.Uri

object UrlUtils {

    /**
     * Merges params over the existing parameters: a new value replaces the old one, a null value
     * removes the key, a repeated key keeps only its first value, and the HashMap may reorder the
     * rebuilt query.
     */
    private fun replaceQueryParams(uri: Uri, params: Map<String, Any?>): Uri {
        val queryParameters = HashMap<String, Any?>()
        for (key in uri.queryParameterNames) {
            queryParameters[key] = uri.getQueryParameter(key)!!
        }
        queryParameters.putAll(params)

        val builder = uri.buildUpon().clearQuery()
        for ((key, value) in queryParameters) {
            if (value != null) {
                builder.appendQueryParameter(key, value.toString())
            }
        }
        return builder.build()
    }

    @JvmStatic
    fun getQueryParam(uri: Uri, key: String): String? = uri.getQueryParameter(key)

    @JvmStatic
    fun getRadioId(uri: Uri): Long? = getQueryParam(uri, "radioId")?.toLong()

    @JvmStatic
    fun getStreamId(uri: Uri): Long? = getQueryParam(uri, "streamId")?.toLong()

    @JvmStatic
    fun appendParams(url: String, params: Map<String, Any?>): String =
        replaceQueryParams(Uri.parse(url), params).toString()

    @JvmStatic
    fun isAudioUrl(uri: Uri): Boolean = uri.toString().contains("play/audio")

    @JvmStatic
    fun isVideoUrl(uri: Uri): Boolean = uri.toString().contains("play/video")

    @JvmStatic
    fun isAbssScheme(uri: Uri): Boolean = uri.scheme == "abss"


}
