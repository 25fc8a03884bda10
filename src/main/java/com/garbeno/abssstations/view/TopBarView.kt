/*
 * Shows a station's top bar with a play button, icon, title, a subtitle or running timer, and a
 * level meter, and redraws it from the playback state. applyAttributes, called once from init,
 * reads the styled attributes and picks a left or right layout by position. setPlaybackState hands
 * the stored state to applyPlaybackState, which clears the button spin, the meter and the button's
 * enabled flag, then sets that state's icon, title animation and timer. setPresenter fills the
 * texts and icon, and the title animations refill them from the presenter when they end.
 */
package com.garbeno.abssstations.view

import android.animation.Animator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Chronometer
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding

import ar.radio.redaleluya.R

import app.attrs.AttrIds
import app.databinding.TopBarLeftViewBinding
import app.databinding.TopBarRightViewBinding
import app.media.PlaybackState
import app.ui.ext.bindImage
import radioapp.DownloadableImage

class TopBarView(context: Context, attrs: AttributeSet) : StationView(context, attrs) {
    private var position = Edge.START
    private var playButton: ImageButton? = null
    private lateinit var ivIcon: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var tvSubtitle: TextView
    internal var vuView: VUView? = null
    private lateinit var tvTime: Chronometer
    private var useChronometer = false
    private lateinit var binding: ViewDataBinding
    /**
     * Meter refreshes run on their own main-thread handler, apart from the inherited mHandler, so
     * hiding the meter clears only meter callbacks and never the pending button re-enable.
     */
    internal val vuHandler = Handler(Looper.getMainLooper())
    private val levelRefresher: Runnable = LevelRefresher(this)
    internal val delayMillis = 70L

    /**
     * This block runs after the field initialisers above it, so the values applyAttributes sets
     * are kept; a field with an initialiser declared below this block would overwrite them.
     */
    init {
        applyAttributes(attrs, 0)
    }

    private fun setVuVisible(visible: Boolean) {
        if (visible) {
            vuHandler.postDelayed(levelRefresher, delayMillis)
            vuView?.visibility = View.VISIBLE
        } else {
            // This drops every pending callback on vuHandler, so the next show starts with exactly
            // one queued levelRefresher.
            vuHandler.removeCallbacksAndMessages(null)
            vuView?.visibility = View.GONE
        }
    }

    /**
     * Every state first stops the spin, hides the meter and disables the button, so nothing from
     * the previous state is left behind. LOADING then spins the button without moving the titles,
     * which stay where the previous state put them. Any state not listed gets only this reset and
     * the delayed re-enable.
     */
    private fun applyPlaybackState(state: PlaybackState) {
        clearButtonAnimation()
        setVuVisible(false)
        playButton?.isEnabled = false
        when (state) {
            PlaybackState.IDLE,
            PlaybackState.GEO_BLOCKED,
            PlaybackState.UNKNOWN -> run {
                playButton?.setImageResource(R.drawable.selector_playbutton)
                animateTitles(false)
                stopTimer()
            }
            PlaybackState.LOADING -> run {
                playButton?.setImageResource(R.drawable.selector_loadingbutton)
                startLoadingAnimation()
                stopTimer()
            }
            PlaybackState.PLAYING -> run {
                playButton?.setImageResource(R.drawable.selector_stopbutton)
                setVuVisible(true)
                animateTitles(true)
                startTimer()
            }
            else -> {

            }
        }
        // A re-enable queued by an earlier state is dropped, so each state keeps its full 600 ms.
        mHandler.removeCallbacksAndMessages(null)
        mHandler.postDelayed(
            { playButton?.isEnabled = true },
            600L
        )
    }

    // Slides the title up and fades in the subtitle (or timer) when shown; resets them otherwise.
    private fun animateTitles(show: Boolean) {
        // With a 40 px title and a 30 px subtitle, showing moves the title to -20 and the subtitle
        // to +15 at alpha 1. Hiding moves both back to 0 and fades the subtitle to 0. Before
        // layout the heights read 0, so nothing moves.
        val titleTransY = tvTitle.height / 2f
        val subtitleTransY = if (useChronometer) tvTime.height / 2f else tvSubtitle.height / 2f
        var titleToY = 0f
        // The target alpha for the subtitle or timer: 1 when shown, 0 when hidden.
        var subtitleAlpha = 1f
        var subtitleToY = 0f
        subtitleToY += subtitleTransY
        if (!show) {
            subtitleAlpha = 0f
            subtitleToY = 0f
        } else {
            titleToY = 0f
            titleToY -= titleTransY
        }
        tvTitle.animate()
            ?.translationY(titleToY)
            ?.setDuration(300)
            ?.setInterpolator(AccelerateDecelerateInterpolator())
            ?.setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {

                }

                // The new title text appears only once the slide ends, not partway through it.
                override fun onAnimationEnd(p0: Animator) {
                    tvTitle.text = mPresenter?.title
                }

                override fun onAnimationCancel(p0: Animator) {

                }

                override fun onAnimationRepeat(p0: Animator) {

                }

            })

        if (useChronometer) {
            ViewCompat.animate(tvTime).alpha(subtitleAlpha).translationY(subtitleToY)
                .setDuration(300).setInterpolator(AccelerateDecelerateInterpolator())
        } else {
            tvSubtitle.animate()
                ?.translationY(subtitleToY)
                ?.alpha(subtitleAlpha)
                ?.setDuration(300)
                ?.setInterpolator(AccelerateDecelerateInterpolator())

                ?.setListener(object : Animator.AnimatorListener {

                    override fun onAnimationStart(p0: Animator) {

                    }

                    override fun onAnimationEnd(p0: Animator) {
                        tvSubtitle.text = mPresenter?.subtitle
                    }

                    override fun onAnimationCancel(p0: Animator) {

                    }

                    override fun onAnimationRepeat(p0: Animator) {

                    }
                })


        }
    }

    /**
     * Setting base to the current time makes the timer count from zero each time PLAYING is
     * applied.
     */
    private fun startTimer() {
        if (!useChronometer) return
        tvTime.base = SystemClock.elapsedRealtime()
        tvTime.start()
    }

    private fun stopTimer() {
        if (!useChronometer) return
        // A stopped Chronometer keeps showing its last time until startTimer resets base.
        tvTime.stop()
    }

    private fun clearButtonAnimation() {
        playButton?.animation?.cancel()
    }

    private fun startLoadingAnimation() {
        val rotate = AnimationUtils.loadAnimation(context, R.anim.refresh_rotate)
        // The spin repeats forever, until clearButtonAnimation cancels it on the next state.
        rotate.repeatCount = Animation.INFINITE
        playButton?.startAnimation(rotate)
    }

    /**
     * The typed array is recycled before inflation. START inflates the left binding and any other
     * edge the right one, attached to this view, and the child views are then looked up by id in
     * whichever layout was used. The subtitle and timer start transparent, so only
     * animateTitles(true) makes them visible, and only the one that matches the timer flag is laid
     * out.
     */
    override fun applyAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        with(context.obtainStyledAttributes(attrs, AttrIds.topBarView, defStyleAttr, 0)) {
            // The position attribute must be a valid Edge ordinal, because out-of-range values
            // throw. It defaults to the first entry.
            position = Edge.values()[getInt(R.styleable.TopBarView_topBarPosition, 0)]
            useChronometer = getBoolean(R.styleable.TopBarView_topBarChronometer, false)
            recycle()
        }
        val inflater = LayoutInflater.from(context)
        binding = if (position == Edge.START) {
            TopBarLeftViewBinding.inflate(inflater, this, true)
        } else {
            TopBarRightViewBinding.inflate(inflater, this, true)
        }
        val root = binding.root
        tvTitle = root.findViewById(R.id.tvTitle)
        tvSubtitle = root.findViewById(R.id.tvSubtitle)
        tvTime = root.findViewById(R.id.tvTime)
        vuView = root.findViewById(R.id.vuView)
        ivIcon = root.findViewById(R.id.ivIcon)
        playButton = root.findViewById(R.id.btnPlay)
        tvTitle.isAllCaps = true
        tvTime.alpha = 0f
        tvSubtitle.alpha = 0f
        vuView?.setMaximalValue(100)
        if (useChronometer) {
            tvSubtitle.visibility = GONE
            tvTime.visibility = VISIBLE
        } else {
            tvSubtitle.visibility = VISIBLE
            tvTime.visibility = GONE
        }

    }

    override fun setPlaybackState(state: PlaybackState) {
        super.setPlaybackState(state)
        // The base setter runs first, and the stored mPlaybackState is then applied instead of the
        // argument.
        applyPlaybackState(mPlaybackState)
    }

    override fun setListener(value: PlaybackListener?) {
        super.setListener(value)
        if (null == value) {
            playButton?.setOnClickListener(null)
        } else {
            // mListener is read at tap time, so the tap reaches whichever listener is current
            // then.
            playButton?.setOnClickListener { mListener?.togglePlayback(false) }
        }
    }

    override fun setPresenter(presenter: TopBarState?) {
        super.setPresenter(presenter)
        tvTitle.text = title
        tvSubtitle.text = subtitle
        // With no presenter or no image, a DownloadableImage built from null and 0 is bound, so
        // bindImage always gets a value.
        val image = presenter?.downloadableImage ?: DownloadableImage(null, 0)
        ivIcon.bindImage(image)
    }

}
