/*
 * A top-bar view whose play button and title, subtitle and timer labels follow the playback state.
 * setPlaybackState drives it: it disables the button, picks an icon, starts or stops the loading
 * spin and the chronometer, and for idle-like or playing states calls animateLabels to slide the
 * labels together or apart. A handler re-enables the button 600 ms later. applyAttributes creates
 * the binding, so it must run before any other member touches binding. isChronometerEnabled
 * decides whether tvTime or tvSubtitle is the second label.
 */
package com.garbeno.abssstations.view

import android.animation.Animator
import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import ar.radio.redaleluya.R
import app.databinding.TopBarLabelsBinding
import app.media.PlaybackState

class TopBarLabelsView(context: Context, attrs: AttributeSet) : StationView(context, attrs) {

    private var chronometerEnabled = false
    /**
     * Start delay shared by both label animations.
     */
    private val animationDelay = 600L
    private lateinit var binding: TopBarLabelsBinding

    init {
        applyAttributes(attrs, 0)
    }

    private fun clearAnimations() {
        binding.btnPlay.clearAnimation()
        binding.tvTitle.clearAnimation()
        binding.tvSubtitle.clearAnimation()
        binding.tvTime.clearAnimation()
        binding.imageLiveStream.clearAnimation()
    }

    private fun animateLabels(isPlaying: Boolean) {
        // Half of each label's height becomes its offset. For example, a 40 px title moves up 20
        // px while playing.
        val titleSize = binding.tvTitle.measuredHeight
        // The second label is the timer when the chronometer is enabled, otherwise the subtitle.
        val subtitleSize = if (chronometerEnabled) {
            binding.tvTime.height
        } else {
            binding.tvSubtitle.height
        }
        val liveStreamSize = binding.imageLiveStream.measuredHeight

        var titleY = 0f
        var subtitleY = 0f
        val subtitleAlpha: Float

        // When not playing, both offsets stay 0, so the labels slide back to centre and the second
        // label fades out.
        if (!isPlaying) {
            subtitleAlpha = 0f
        }
        else {
            // While playing, the title moves up and the subtitle (or timer) moves down
            titleY -= titleSize / 2f
            subtitleY += subtitleSize / 2f
            subtitleAlpha = 1f
        }

        binding.tvTitle.animate()
            ?.setStartDelay(animationDelay)
            ?.translationY(titleY)
            ?.setDuration(300)
            ?.alpha(1f)
            ?.setInterpolator(AccelerateDecelerateInterpolator())
            ?.setListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(p0: Animator) {
                }

                override fun onAnimationEnd(p0: Animator) {
                    // The title text is refreshed from the presenter only after the slide ends.
                    binding.tvTitle.text = mPresenter?.title
                }

                override fun onAnimationCancel(p0: Animator) {}
                override fun onAnimationStart(p0: Animator) {}
            })

        var subTitle = binding.tvSubtitle
        var currentAlpha = subTitle.alpha

        if (chronometerEnabled) {
            subTitle = binding.tvTime
            currentAlpha = subTitle.alpha
        }

        binding.tvTime.visibility = if (chronometerEnabled) View.VISIBLE else View.INVISIBLE
        binding.tvSubtitle.visibility = if (chronometerEnabled) View.INVISIBLE else View.VISIBLE

        // The second label is animated only when its target alpha differs. For example, a label
        // already at alpha 1 stays in place on a repeated PLAYING call.
        if (subtitleAlpha != currentAlpha)
            subTitle.animate()
                ?.translationY(subtitleY)
                ?.setStartDelay(animationDelay)
                ?.setDuration(300)
                ?.alpha(subtitleAlpha)
                ?.setInterpolator(AccelerateDecelerateInterpolator())
                ?.setListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(p0: Animator) {
                    }

                    override fun onAnimationEnd(p0: Animator) {
                        // While the timer is shown, tvSubtitle is invisible, so its text is
                        // updated out of sight.
                        if (chronometerEnabled)
                            binding.tvSubtitle.text = mPresenter?.subtitle
                    }
                    override fun onAnimationCancel(p0: Animator) {}
                    override fun onAnimationStart(p0: Animator) {}
                })
    }

    private fun startChronometer() {
        // Does nothing when the chronometer is disabled. The base is reset to now, so the timer
        // counts from zero on each PLAYING state.
        if (!chronometerEnabled) return

        binding.tvTime.base = SystemClock.elapsedRealtime()
        binding.tvTime.start()
    }

    private fun startLoadingAnimation() {
        val rotate = AnimationUtils.loadAnimation(context, R.anim.refresh_rotate)
        // The spin repeats until stopLoadingAnimation cancels it on the next state change.
        rotate.repeatCount = Animation.INFINITE
        binding.btnPlay.startAnimation(rotate)
    }

    private fun stopChronometer() {
        if (!chronometerEnabled) return
        binding.tvTime.stop()
    }

    override fun applyAttributes(attrs: AttributeSet?, defStyle: Int) {
        // Inflates the layout into this view. The second labels and live image start hidden at
        // alpha 0, so the first PLAYING state fades them in.
        binding = TopBarLabelsBinding.inflate(LayoutInflater.from(context), this, true)

        binding.tvTitle.isAllCaps = true
        binding.tvSubtitle.alpha = 0f
        binding.tvSubtitle.visibility = View.INVISIBLE
        binding.tvTime.alpha = 0f
        binding.tvTime.visibility = View.INVISIBLE
        binding.imageLiveStream.alpha = 0f
        binding.imageLiveStream.visibility = View.INVISIBLE
        binding.btnPlay.visibility = View.VISIBLE
    }

    var isChronometerEnabled
        get() = chronometerEnabled
        set(enabled) {
            chronometerEnabled = enabled
            // animateLabels resets both labels' visibility on its next call, so GONE lasts only
            // until then.
            binding.tvTime.visibility = if (enabled) View.VISIBLE else View.GONE
        }

    override fun setListener(stationViewListener: PlaybackListener?) {
        super.setListener(stationViewListener)
        if (stationViewListener == null)
            binding.btnPlay.setOnClickListener(null)
        else
            binding.btnPlay.setOnClickListener {
                // Running animations are cleared before playback is toggled.
                clearAnimations()
                mListener?.togglePlayback(false)
            }
    }

    override fun setPlaybackState(state: PlaybackState) {
        super.setPlaybackState(state)

        // The spin is always stopped first, so only the LOADING branch restarts it.
        stopLoadingAnimation()
        binding.btnPlay.isEnabled = false

        when (state) {
            // Only these states and PLAYING move the labels. LOADING keeps the labels where they
            // are.
            PlaybackState.IDLE, PlaybackState.GEO_BLOCKED, PlaybackState.UNKNOWN -> {
                binding.btnPlay.setImageResource(R.drawable.selector_playbutton)
                animateLabels(false)
                stopChronometer()
            }
            PlaybackState.LOADING -> {
                binding.btnPlay.setImageResource(R.drawable.selector_loadingbutton)
                startLoadingAnimation()
                stopChronometer()
            }
            PlaybackState.PLAYING -> {
                binding.btnPlay.setImageResource(R.drawable.selector_stopbutton)
                // Deferred with post so animateLabels reads the measured heights after already
                // queued work, such as layout, has run.
                binding.imageLiveStream.post {
                    animateLabels(true)
                }
                startChronometer()
            }
            else -> {}
        }

        // The button stays disabled for 600 ms after every state change, so taps during the label
        // transition are ignored. A re-enable queued by an earlier state is dropped.
        mHandler.removeCallbacksAndMessages(null)
        mHandler.postDelayed({ binding.btnPlay.isEnabled = true }, 600L)
    }

    override fun setPresenter(presenter: TopBarState?) {
        super.setPresenter(presenter)
        // The presenter's texts are written at once, without animation.
        binding.tvTitle.text = title
        binding.tvSubtitle.text = subtitle
    }

    private fun stopLoadingAnimation() {
        // Cancels the button's current animation, if one is attached.
        binding.btnPlay.animation?.cancel()
    }
}
