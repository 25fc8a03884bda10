/*
 * Interface for the hooks told when navigation shows a fragment, starts an intent or plays video.
 */
package app.navigation

import android.content.Intent
import androidx.fragment.app.Fragment

interface NavHostCallback {
    fun showFragment(fragment: Fragment)
    fun launchIntent(intent: Intent)
    fun playVideo(url: String?)
}
