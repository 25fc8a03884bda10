/*
 * Hosts a full-screen video screen that picks one MainVideoFragment variant from intent extras and
 * wires picture-in-picture around it. The companion launchers reset the shared players, put radio,
 * stream or URL extras on the intent and start the screen for a result, and onCreate reads those
 * extras back. Fullscreen changes, leaving the app and PiP callbacks are passed on to the fragment
 * from findFragment or to the PictureInPictureController built with this activity.
 */
package com.garbeno.abssstations.ui.video

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import ar.radio.redaleluya.R
import ui.BaseActivity
import app.attrs.PictureInPictureController
import app.attrs.PipCallback
import app.attrs.ServiceLocator
import app.ui.ext.findFragment
import app.video.MainVideoFragment

class VideoActivity : BaseActivity(), PipCallback {

    private val pip = PictureInPictureController(this)

    /**
     * The result is set before finish so the caller that started this screen with request code 234
     * receives RESULT_OK.
     */
    private fun finishWithResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onBackPressed() {
        finishWithResult()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video)
        // Runs before the fragment transaction commits, and the override below uses ?. so a
        // missing fragment only skips the layout switch.
        enterFullscreen()
        intent?.let {
            val videoUrl = it.getStringExtra("video_url")
            val radioId = it.getLongExtra("radio_id", 0L)
            val streamId = it.getLongExtra("stream_id", 0L)
            // Extras are checked in order: radio 5 with stream 7 opens the stream fragment, radio
            // 5 with stream 0 opens the radio fragment, and radio 0 falls back to video_url; with
            // no URL no fragment is added.
            if (radioId > 0L && streamId > 0L) {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.frame_container, MainVideoFragment.newInstanceForStream(radioId, streamId))
                    .commit()
            } else if (radioId > 0L) {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.frame_container, MainVideoFragment.newInstanceForRadio(radioId))
                    .commit()
            } else videoUrl?.let {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.frame_container, MainVideoFragment.newInstanceForUrl(it))
                    .commit()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        val fragment = findFragment()
        // Picture-in-picture starts only when the fragment reports playback as the user leaves;
        // otherwise the activity goes to the background normally.
        if (fragment != null && fragment.isPlaying()) {
            pip.enterPictureInPicture()
        }
    }

    override fun enterFullscreen() {
        super.enterFullscreen()
        val fragment = findFragment()
        fragment?.showFullscreenLayout()
    }

    override fun exitFullscreen() {
        super.exitFullscreen()
        val fragment = findFragment()
        fragment?.showInlineLayout()
    }

    // PipCallback
    override fun onPipModeChanged(isInPip: Boolean) = pip.setControlsEnabled(isInPip)
    /**
     * Requests picture-in-picture again whenever the PiP window is dismissed.
     */
    override fun onPipDismissed() = pip.enterPictureInPicture()


    companion object {
        fun launch(activity: Activity, radioId: Long, streamId: Long? = null) {
            // Both launchers release the video players (videoModelStore) and reset the player
            // controller before the activity starts.
            ServiceLocator.videoModelStore.clear()
            ServiceLocator.playerController.reset()
            val intent = Intent(activity, VideoActivity::class.java).apply {
                putExtra("radio_id", radioId)
                putExtra("stream_id", streamId)
            }
            // request code of the video player
            activity.startActivityForResult(intent, 234)
        }

        fun launchWithUrl(activity: Activity, url: String) {
            ServiceLocator.videoModelStore.clear()
            ServiceLocator.playerController.reset()
            val intent = Intent(activity, VideoActivity::class.java).apply {
                putExtra("video_url", url)
            }
            activity.startActivityForResult(intent, 234)
        }

    }
}
