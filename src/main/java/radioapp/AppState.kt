/*
 * Small device and text helpers gathered in one object: URL scheme prefixing, an API level check,
 * keyboard dismissal and a screen-size test.
 */
package radioapp

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.view.inputmethod.InputMethodManager

object AppState {

    /**
     * Adds http:// to a URL written without a scheme.
     */
    fun normalizeUrl(url: String): String =
        if (url.startsWith("http://") || url.startsWith("https://")) url else "http://$url"

    fun isNougatOrLater(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N

    fun hideKeyboard(activity: Activity?) {
        // Returns early when there is no activity or no focused view, because the keyboard is
        // hidden through that view's window token.
        val view = activity?.currentFocus ?: return
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Reads the system's configuration rather than the app's. The masked size must reach LARGE, so
     * large and extra-large layouts both count.
     */
    fun isTablet(): Boolean =
        (Resources.getSystem().configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
            Configuration.SCREENLAYOUT_SIZE_LARGE
}
