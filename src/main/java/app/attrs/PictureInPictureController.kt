/*
 * Drives picture-in-picture for a BaseActivity. On API 26 and above, a call outside
 * picture-in-picture enters it with a 16:9 aspect ratio. A call while already in it only reports
 * the mode as ended. Either way, the activity is told through PipCallback if it implements that
 * interface.
 */
package app.attrs

import android.app.PictureInPictureParams
import android.os.Build
import android.util.Rational
import app.model.Logger
import app.ui.ext.findFragment
import ui.BaseActivity

class PictureInPictureController<T : BaseActivity> constructor(
    private val activity: T
) {
    fun setControlsEnabled(enabled: Boolean) {
        with(activity) {
            // The flag is inverted, so enabling controls calls setPlaying(false); nothing happens
            // if findFragment returns null.
            findFragment()?.setPlaying(!enabled)
        }
    }

    fun enterPictureInPicture() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) with(activity) {
            val callback = activity as? PipCallback
            if (!isInPictureInPictureMode) {
                Logger.d("PicInPic", "ENTER pic in pic mode")
                applyOrientation(resources.configuration)
                // Listeners are told before the mode switch is requested.
                callback?.onPipModeChanged(true)
                enterPictureInPictureMode(PictureInPictureParams.Builder().setAspectRatio(Rational(16, 9)).build())
            }else{
                callback?.onPipModeChanged(false)
                Logger.d("PicInPic", "EXIT pic in pic mode")
            }
        }
    }
}
