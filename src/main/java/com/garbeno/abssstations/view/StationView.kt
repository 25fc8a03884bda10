package com.garbeno.abssstations.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import app.media.PlaybackState2
import ar.radio.redaleluya.R

abstract class StationView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    protected var mPresenter: TopBarState? = null
    protected var mListener: PlaybackListener? = null
    protected var mPlaybackState: PlaybackState2 = PlaybackState2.IDLE
    /**
     * Bound to the main looper, so posted work runs on the UI thread.
     */
    protected val mHandler = Handler(Looper.getMainLooper())

    open var presenter: TopBarState?
        get() = mPresenter
        set(value) {
            mPresenter = value
        }
    open var playbackState: PlaybackState2
        get() = mPlaybackState
        set(state) {
            mPlaybackState = state
        }
    open var listener: PlaybackListener?
        get() = mListener
        set(value) {
            mListener = value
        }

    init {
        // Runs during the base-class init, before subclass property initializers, so overrides
        // must not rely on their own fields being set yet.
        applyAttributes(attrs, 0)
    }

    open fun applyAttributes(attrs: AttributeSet?, defStyleAttr: Int) {}

    /**
     * With no presenter, the title falls back to the app name resource.
     */
    fun getTitle(): String = mPresenter?.title ?: context?.getString(R.string.app_name).orEmpty()

    fun getSubtitle(): String = mPresenter?.subtitle ?: context?.getString(R.string.live_indicator).orEmpty()
}
