/*
 * Holds app-wide display settings: colors, drawables, the version name, the live label and image
 * widths, most of them read lazily from the application context. The first access to the object
 * computes mainWidth and smallWidth at once, which forces density, so the application instance
 * must already exist by then.
 */
package radioapp

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.media.LocalizedStrings
import app.model.Logger
import ar.radio.redaleluya.R
import com.garbeno.abssstations.ARApplication

object AppConfigs {

    val durationMs = 75L

    private val retryCount = 6L

    val firstColor by lazy {
        ContextCompat.getColor(
            ARApplication
                .getInstance()
                .applicationContext,
            R.color.app_first_color
        )
    }
    val secondColor by lazy {
        ContextCompat.getColor(
            ARApplication
                .getInstance()
                .applicationContext,
            R.color.app_second_color
        )
    }
    val logoIcon = R.drawable.icon_cef

    val imageRadio = R.drawable.image_radio

    /**
     * Falls back to "1.0" when the package manager cannot find this package.
     */
    val appVersion by lazy {
        val context = ARApplication
            .getInstance()
            .applicationContext
        try {
            return@lazy context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            Logger.log("AppConfigsDefaults","Get App Version Name Package Exception${e.localizedMessage}")
        }
        return@lazy "1.0"
    }

    val placeholderText by lazy {
        ""
    }

    val liveLabel by lazy {
        LocalizedStrings.getInstance("").liveText()
    }

    private val density by lazy { ARApplication
            .getInstance()
            .applicationContext
            .resources
            .displayMetrics
            .density }

    /**
     * Widths in pixels, density times dp: at density 2.0, 400 dp gives 800.0 and 150 dp gives
     * 300.0.
     */
    val mainWidth : Float = 400 * density
    val smallWidth : Float = 150 * density
}
