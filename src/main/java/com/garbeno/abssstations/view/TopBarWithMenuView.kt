/*
 * Shows a top bar with a play button, a tappable icon, a title, a live-stream image that fades in
 * while playing, and an optional running timer. applyAttributes, called from init, reads only the
 * timer flag and inflates a single layout. setPlaybackState moves the work onto the main thread,
 * where applyPlaybackState disables the button, sets that state's icon, title animation and timer,
 * and re-enables the button after 600 ms. setListener connects the icon and the play button to the
 * listener.
 */
package com.garbeno.abssstations.view

import android.animation.Animator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.core.view.ViewCompat

import ar.radio.redaleluya.R

import app.attrs.AttrIds
import app.databinding.TopBarWithMenuViewBinding
import app.media.PlaybackState

class TopBarWithMenuView(context: Context, attrs: AttributeSet) : StationView(context, attrs) {

    /**
     * The field is declared above init, so its null initialiser runs before applyAttributes and
     * does not erase the inflated binding.
     */
    private var binding: TopBarWithMenuViewBinding? = null
    private var timerMode = false

    init {
        applyAttributes(attrs, 0)
    }

    override fun applyAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        with(context.obtainStyledAttributes(attrs, AttrIds.topBarView, defStyleAttr, 0)) {
            // This uses the same attribute set as TopBarView, and reads only its timer flag.
            timerMode = getBoolean(R.styleable.TopBarView_topBarChronometer, false)
            recycle()
        }
        binding = TopBarWithMenuViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding?.tvTitle?.run {
            isAllCaps = true
        }
        // Both start transparent. Later only the image's alpha is changed, by animateTitles.
        binding?.tvSubtitle?.alpha = 0f
        binding?.imageLiveStream?.alpha = 0f
        if (timerMode) {
            binding?.tvSubtitle?.visibility = GONE
            binding?.tvTime?.visibility = VISIBLE
        } else {
            binding?.tvSubtitle?.visibility = VISIBLE
            binding?.tvTime?.visibility = GONE
        }
    }

    /**
     * Unlike TopBarView, LOADING here also calls animateTitles(false), so the titles reset while
     * loading. There is also no spin or level meter to clear.
     */
    private fun applyPlaybackState(state: PlaybackState) {

        binding?.btnPlay?.isEnabled = false
        when (state) {
            PlaybackState.IDLE,
            PlaybackState.GEO_BLOCKED,
            PlaybackState.UNKNOWN -> run {
                binding?.btnPlay?.setImageResource(R.drawable.selector_playbutton)
                animateTitles(false)
                stopTimer()
            }
            PlaybackState.LOADING -> run {
                binding?.btnPlay?.setImageResource(R.drawable.selector_loadingbutton)
                animateTitles(false)
                stopTimer()
            }
            PlaybackState.PLAYING -> run {
                binding?.btnPlay?.setImageResource(R.drawable.selector_stopbutton)
                animateTitles(true)
                startTimer()
            }
            else -> {

            }
        }

        // A re-enable queued by an earlier state is dropped, so each state keeps its full 600 ms.
        mHandler.removeCallbacksAndMessages(null)
        mHandler.postDelayed(
            { binding?.btnPlay?.isEnabled = true },
            600L
        )
    }

    // Slides the title up and fades in the live stream image when shown; resets them otherwise.
    private fun animateTitles(show: Boolean) {
        // With a 40 px title and a 24 px image, showing moves the title to -20 and the image to
        // +12 at alpha 1. Hiding moves both back to 0 and fades the image out. A null binding
        // gives 0 for both heights.
        val titleTransY = binding?.tvTitle?.height?.div(2f) ?: 0f
        val imageTransY = binding?.imageLiveStream?.height?.div(2f) ?: 0f
        var titleToY = 0f
        // The target alpha for the live stream image.
        var imageAlpha = 1f
        var imageToY = 0f
        imageToY += imageTransY

        if (!show) {
            imageAlpha = 0f
            imageToY = 0f
        } else {
            titleToY = 0f
            titleToY -= titleTransY
        }
        binding?.tvTitle?.run {
            this.animate()
                ?.translationY(titleToY)
                ?.setDuration(300)
                ?.setInterpolator(AccelerateDecelerateInterpolator())
                ?.setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(p0: Animator) {

                    }

                    override fun onAnimationEnd(p0: Animator) {
                        // The title text is refreshed from the presenter only after the slide
                        // ends.
                        binding?.tvTitle?.text = mPresenter?.title
                    }

                    override fun onAnimationCancel(p0: Animator) {

                    }

                    override fun onAnimationRepeat(p0: Animator) {

                    }


                })




            // The same translation is requested again with alpha 1, so the title ends fully
            // opaque.
            ViewCompat.animate(this).translationY(titleToY)
                .setDuration(300).alpha(1f)
                .setInterpolator(AccelerateDecelerateInterpolator())


        }

        binding?.imageLiveStream?.run {
            ViewCompat.animate(this).alpha(imageAlpha).translationY(imageToY)
                .setDuration(300).setInterpolator(AccelerateDecelerateInterpolator())
        }
    }

    private fun startTimer() {
        if (!timerMode) return
        binding?.tvTime?.base = SystemClock.elapsedRealtime()
        binding?.tvTime?.start()
    }

    private fun stopTimer() {
        if (!timerMode) return
        binding?.tvTime?.stop()
    }

    override fun setPlaybackState(state: PlaybackState) {
        super.setPlaybackState(state)
        // mPlaybackState is read when the post runs, so two quick calls both apply the latest
        // state. A new Handler is used here rather than mHandler, so the clearing of mHandler in
        // applyPlaybackState cannot drop this post.
        Handler(Looper.getMainLooper()).post {
            applyPlaybackState(mPlaybackState)
        }
    }

    override fun setPresenter(presenter: TopBarState?) {
        super.setPresenter(presenter)
        // A missing presenter or title clears the text. The subtitle and the icon image are not
        // set here.
        binding?.tvTitle?.text = presenter?.title ?: ""

    }

    override fun setListener(value: PlaybackListener?) {
        super.setListener(value)
        if (null == value) {
            binding?.ivIcon?.setOnClickListener(null)
            binding?.btnPlay?.setOnClickListener(null)
        } else {
            // Icon taps report onIconClicked, while play taps report togglePlayback(false).
            binding?.ivIcon?.setOnClickListener { mListener?.onIconClicked() }
            binding?.btnPlay?.setOnClickListener { mListener?.togglePlayback(false) }
        }
    }
}
