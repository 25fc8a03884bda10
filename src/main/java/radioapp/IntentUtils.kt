/*
 * Builds and launches VIEW intents for URLs, preferring the Facebook app's in-app web view for a
 * link when that app is installed and enabled.
 */
package radioapp

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Log

object IntentUtils {

    @JvmStatic
    fun createViewIntent(url: String) = Intent(Intent.ACTION_VIEW).apply {
        data = Uri.parse(AppState.normalizeUrl(url))
    }

    @JvmStatic
    fun createFacebookIntent(activity: Activity, url: String?): Intent? {
        // A null URL yields null; any lookup failure, including the app not being installed, falls
        // through to a plain view intent.
        if (url == null) return null

        try {
            val applicationInfo = activity.packageManager.getApplicationInfo("com.facebook.katana", 0)
            if (applicationInfo.enabled) {
                val facebookFacewebIntent = Intent(Intent.ACTION_VIEW, Uri.parse("fb://facewebmodal/f?href=$url"))
                if (facebookFacewebIntent.resolveActivity(activity.packageManager) != null) {
                    return facebookFacewebIntent
                }
            }
        } catch (ignored: Exception) {}
        return Intent(Intent.ACTION_VIEW, Uri.parse(url))
    }

    @JvmStatic
    fun openUrl(activity: Activity, url: String) {
        try {
            activity.startActivity(createViewIntent(url))
        } catch (e: Exception) {
            Log.e("Error", "Error opening intent", e)
        }
    }

}
