/*
 * Base screen for the app's activities that builds the orientation, language and navigation
 * helpers in onCreate and links landscape orientation to hiding the system bars. Each
 * configuration change goes through onConfigurationChanged into applyOrientation, which calls
 * enterFullscreen or exitFullscreen. Subclasses can override those two calls to change what
 * fullscreen means. The inner error-message class reads the shared languageManager, so it needs
 * onCreate to have run first.
 */
package ui

import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.attrs.IconResources
import app.attrs.PlayerActivityHolder
import app.media.LocalizedStrings
import app.model.Logger
import app.navigation.NavPresenter
import ar.radio.redaleluya.R
import radioapp.DialogHelper
import radioapp.OrientationHelper

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Set only in onCreate, so reading any of these lateinit fields before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var orientationHelper: OrientationHelper
        private set

    lateinit var languageManager: LocalizedStrings
        private set

    lateinit var navPresenter: NavPresenter
        private set

    private fun hideSystemBars() {
        try {
            val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
            // With this behavior, a swipe from the screen edge shows the hidden bars for a short
            // time instead of bringing them back for good.
            windowInsetsController.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            windowInsetsController.hide(
                WindowInsetsCompat.Type.systemBars()
            )
        } catch (e: Exception) {
            // The failure is logged and not thrown, so the screen keeps running with the bars as
            // they were.
            Logger.error("BaseActivity", "Hide system bars error", e)
        }
    }

    private fun showSystemBars() {
        try {
            val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
            windowInsetsController.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            windowInsetsController.show(
                WindowInsetsCompat.Type.systemBars()
            )
        } catch (e: Exception) {
            Logger.error("BaseActivity", "Show system bars error", e)
        }
    }

    open fun enterFullscreen() {
        hideSystemBars()
    }

    open fun exitFullscreen() {
        showSystemBars()
    }

    fun applyOrientation(config: Configuration) {
        // Only landscape hides the bars, while portrait and an undefined orientation both take the
        // exit branch and show them.
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            enterFullscreen()
        } else {
            exitFullscreen()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applyOrientation(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        orientationHelper = OrientationHelper(this)
        languageManager = LocalizedStrings.getInstance("")
        navPresenter = NavPresenter(this)
    }

    fun getThemeMode(): Int = IconResources.instance.themeMode()

    /**
     * The main screens' layout; the navigation style of the subclass picks it.
     */
    open val layoutResource: Int = PlayerActivityHolder.navStyle.layoutRes

    /**
     * Called once the content view is set; subclasses join their views to the navigator.
     */
    open fun initViews() {
    }

    fun navigator(): NavPresenter = navPresenter

    /**
     * A new wrapper is built on each call, and its properties are getters, so every read looks the
     * string up again.
     */
    fun errorMessages(): ErrorMessages = ErrorMessages()

    /**
     * The messages of the playback errors, in the radio's language.
     */
    inner class ErrorMessages {
        val noNetworkMessage: String get() = languageManager.connectionError()
        val geoBlockedMessage: String get() = getString(R.string.geo_blocked_message)

        /**
         * Switches the strings to the radio's language and shows the error dialog.
         */
        fun showError(lang: String) {
            // This changes the language of the activity's shared languageManager, so later strings
            // from it, noNetworkMessage included, also follow lang.
            languageManager.setLang(lang)
            DialogHelper.show(this@BaseActivity, "", languageManager.errorMessage(), getString(android.R.string.ok), true, null)
        }
    }
}
