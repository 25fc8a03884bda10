/*
 * Wraps an ExoPlayer StyledPlayerView in an overlay of play, stop, fullscreen, back, poster,
 * live-indicator and progress views whose visibility follows a PlaybackState. Assigning state
 * redraws the overlay through updateVisibility, and assigning listener binds the clicks that
 * report user actions. The player property passes straight through to the inner view. activate and
 * deactivate switch the whole control layer on and off, while reset and hideControls re-run the
 * state overlay after changing the built-in controller.
 */
package com.garbeno.abssstations.ui.video.widget

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import ar.radio.redaleluya.R
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import app.ui.ext.animateVisibility
import app.ui.ext.fadeIn
import app.ui.ext.isLandscape
import listeners.PlaybackListener
import app.media.PlaybackState

class VideoPlayerView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    private var playerView: StyledPlayerView? = null
    private var liveIndicator: TextView? = null
    private var play: ImageButton? = null
    private var stop: ImageButton? = null
    private var fullscreen: ImageButton? = null
    private var progressBar: ProgressBar? = null
    private var posterView: ImageView? = null
    private var landscapeBackButton: ImageView? = null

    /**
     * Click handlers are attached only on assignment, so buttons do nothing until a listener is
     * first set; the lambdas read listener at click time, so later assignments need no rebinding.
     */
    var listener: PlaybackListener? = null
        set(value) {
            field = value
            setClickListeners()
        }

    var state: PlaybackState = PlaybackState.IDLE
        set(value) {
            field = value
            updateVisibility()
        }

    var player: Player?
        get() = playerView?.player
        set(player) {
            playerView?.player = player
        }

    init {
        inflateLayout(attrs, 0)
    }

    private fun inflateLayout(attrs: AttributeSet?, defStyleAttr: Int) {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is true, so the inflated views become children of this FrameLayout and
        // bindViews can find them.
        inflater.inflate(R.layout.video_player_view, this, true)

        bindViews()

        landscapeBackButton?.animateVisibility(context?.isLandscape() ?: false)
    }

    private fun bindViews() {
        playerView = findViewById<StyledPlayerView>(R.id.playerView)
        playerView?.apply {
            // The built-in controller hides after 3000 ms without interaction and does not show
            // itself automatically; reset and hideControls show or hide it explicitly.
            controllerShowTimeoutMs = 3000
            setControllerAutoShow(false)
        }

        landscapeBackButton = findViewById(R.id.landscapeBackButton)
        fullscreen = findViewById(R.id.fullscreen)
        liveIndicator = findViewById(R.id.live_indicator)
        play = findViewById(R.id.play)
        stop = findViewById(R.id.stop)
        progressBar = findViewById(R.id.progressBar)
        posterView = findViewById(R.id.posterView)

        // Seeds the fullscreen button's selected flag from the current orientation, so a view
        // created in landscape starts as fullscreen.
        updateFullscreenState()
    }

    private fun setClickListeners() {
        play?.setOnClickListener { onPlayClick() }
        stop?.setOnClickListener { onPauseClick() }
        fullscreen?.setOnClickListener { onFullscreenClick(it) }
        // Each view reports one listener call: stop sends onPause, the landscape back button sends
        // onStop, and the poster sends onFinish.
        landscapeBackButton?.setOnClickListener { onStopClick() }
        posterView?.setOnClickListener { onFinishClick() }
    }

    private fun onPlayClick() {
        listener?.onPlay()
    }

    private fun onPauseClick() {
        listener?.onPause()
    }

    private fun onFullscreenClick(v: View) {
        // The flag is toggled first and the new value is reported, so true means the button is now
        // in its fullscreen state.
        v.isSelected = !v.isSelected
        listener?.onFullscreenChanged(v.isSelected)
    }

    private fun onStopClick() {
        listener?.onStop()
    }

    private fun onFinishClick() {
        listener?.onFinish()
    }

    private fun updateFullscreenState() {
        val orientation = context.resources.configuration.orientation
        fullscreen?.isSelected = orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    private fun updateVisibility() {
        // IDLE, UNKNOWN and GEO_BLOCKED fade in play, LOADING fades in the progress bar, and
        // PLAYING fades in stop, live indicator and poster; the other overlay views in each branch
        // are set GONE.
        when (state) {
            PlaybackState.IDLE -> {
                playerView?.hideController()
                progressBar?.visibility = GONE
                liveIndicator?.visibility = GONE
                stop?.visibility = GONE
                posterView?.visibility = GONE
                play?.fadeIn()
            }
            PlaybackState.PLAYING -> {
                progressBar?.visibility = GONE
                play?.visibility = GONE
                stop?.fadeIn()
                liveIndicator?.fadeIn()
                posterView?.fadeIn()
            }
            PlaybackState.LOADING -> {
                progressBar?.fadeIn()
                liveIndicator?.visibility = GONE
                stop?.visibility = GONE
                posterView?.visibility = GONE
                play?.visibility = GONE
            }
            PlaybackState.UNKNOWN, PlaybackState.GEO_BLOCKED -> {
                progressBar?.visibility = GONE
                liveIndicator?.visibility = GONE
                stop?.visibility = GONE
                posterView?.visibility = GONE
                play?.fadeIn()
            }
        }
    }

    fun reset() {
        playerView?.showController()
        updateVisibility()
        // These four views are set GONE after updateVisibility, overriding its choice for them, so
        // only the play button keeps the state's result, e.g. faded in for IDLE and GONE for
        // PLAYING.
        progressBar?.visibility = GONE
        liveIndicator?.visibility = GONE
        stop?.visibility = GONE
        posterView?.visibility = GONE
    }

    fun hideControls() {
        playerView?.hideController()
        updateVisibility()
    }

    /**
     * Controls on again after deactivate: the inner view's controller and the overlay of the
     * current state.
     */
    fun activate() {
        playerView?.useController = true
        fullscreen?.visibility = VISIBLE
        updateVisibility()
    }

    /**
     * Controls off, as in picture-in-picture: only the video shows.
     */
    fun deactivate() {
        playerView?.useController = false
        fullscreen?.visibility = GONE
        play?.visibility = GONE
        stop?.visibility = GONE
        progressBar?.visibility = GONE
        liveIndicator?.visibility = GONE
        posterView?.visibility = GONE
    }
}
