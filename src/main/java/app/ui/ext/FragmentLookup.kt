/*
 * Activity and context helpers: one returns the first top-level support fragment implementing
 * PlaybackHost, the other reports landscape orientation from the current configuration.
 */
package app.ui.ext

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatActivity
import app.home.PlaybackHost

internal fun AppCompatActivity.findFragment(): PlaybackHost? {
    val fragments = supportFragmentManager.fragments
    for (fragment in fragments) {
        if (fragment is PlaybackHost) return fragment
    }
    // Child fragments are not searched.
    return null
}

internal fun Context.isLandscape(): Boolean {
    return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}
