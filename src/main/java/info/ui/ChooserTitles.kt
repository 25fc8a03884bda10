package info.ui

import app.media.LocalizedStrings

/**
 * Titles of the app choosers the info screen opens.
 */
object ChooserTitles {
    fun getTitle(): String = LocalizedStrings.getInstance("").sendEmailLabel()
}
