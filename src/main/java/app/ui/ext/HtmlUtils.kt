/*
 * Converts HTML markup to plain text, using compact mode on Nougat and later.
 */
package app.ui.ext

import android.text.Html
import radioapp.AppState

@Suppress("DEPRECATION")
fun String.fromHtmlText(): String = when {
    AppState.isNougatOrLater() -> {
        Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT).toString()
    }

    else -> Html.fromHtml(this).toString()
}
