/*
 * Abstract FrameLayout that station views extend; it stores the presenter state, the playback
 * listener and the playback state, each handed in through an open setter that subclasses can
 * override. Title and subtitle come from the presenter, or from the app_name and live_indicator
 * strings when no presenter is set.
 */
package com.garbeno.abssstations.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import app.media.PlaybackState
import ar.radio.redaleluya.R

abstract class StationView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    protected var mPresenter: TopBarState? = null
    protected var mListener: PlaybackListener? = null
    protected var mPlaybackState: PlaybackState = PlaybackState.IDLE
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread.
     */
    protected val mHandler = Handler(Looper.getMainLooper())

    open fun setPresenter(presenter: TopBarState?) {
        mPresenter = presenter
    }

    open fun setPlaybackState(state: PlaybackState) {
        mPlaybackState = state
    }

    open fun setListener(value: PlaybackListener?) {
        mListener = value
    }

    /**
     * Each subclass calls this from its own init, once its fields are set.
     */
    open fun applyAttributes(attrs: AttributeSet?, defStyleAttr: Int) {}

    val title: String get() = mPresenter?.title ?: context?.getString(R.string.app_name).orEmpty()

    val subtitle: String get() = mPresenter?.subtitle ?: context?.getString(R.string.live_indicator).orEmpty()
}
