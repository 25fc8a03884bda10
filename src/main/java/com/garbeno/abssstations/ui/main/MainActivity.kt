package com.garbeno.abssstations.ui.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import ar.radio.redaleluya.R
import ui.BaseActivity
import viewmodel.MainViewModel
import com.garbeno.abssstations.service.StreamService
import com.garbeno.abssstations.view.PlaybackListener
import com.garbeno.abssstations.view.StationView
import app.attrs.ServiceLocator
import app.databinding.FrameInfoBinding
import app.databinding.MainLayoutBinding
import app.home.HomeWithVideoFragment
import app.media.PlaybackState
import app.media.PlayingNotification
import app.model.AppView
import app.model.Logger
import app.model.MoreItem
import app.model.StreamingLink
import app.navigation.NavHostCallback
import app.navigation.NavListener
import app.navigation.NavViewItem
import radioapp.DialogHelper
import radioapp.NetworkChecker
import radioapp.Preferences

class MainActivity : BaseActivity(), PlaybackListener, NavHostCallback {

    private val player = ServiceLocator.playerController
    private lateinit var viewModel: MainViewModel
    private lateinit var content: ViewDataBinding
    // The single-main layout (NavStyle.NONE) binds a FrameInfoBinding: no top bar, no bottom bar.
    private val binding get() = content as? MainLayoutBinding

    private var currentRadioId: Long = Preferences.currentRadioId

    // Posts the delayed retries, restarts and auto-play; cleared in onDestroy.
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Runs for every state change, and retries once per radio. The first UNKNOWN for
     * currentRadioId sets the player flag and, after 350 ms, calls togglePlayback(false).
     * Because the state is still UNKNOWN, that call goes to startPlayback, which now picks the
     * other audio link. A second UNKNOWN with the flag already set clears the flag and shows the
     * error dialog, so the next attempt starts again from the first link.
     */
    private fun onPlaybackStateChanged(state: PlaybackState) {
        if (binding?.topView is StationView) {
            (this.binding?.topView as StationView).setPlaybackState(state)
        }
        when (state) {
            PlaybackState.UNKNOWN -> {
                if (!player.isFlagSet(currentRadioId)) {
                    // Retry once with the other stream link after a short delay
                    handler.postDelayed({
                        player.setFlag(currentRadioId, true)
                        togglePlayback(false)
                    }, 350)
                } else {
                    player.setFlag(currentRadioId, false)
                    DialogHelper.show(
                        this,
                        "",
                        getString(R.string.something_went_wrong_string),
                        getString(android.R.string.ok),
                        true,
                        null
                    )
                }
            }

            else -> Unit
        }
    }

    /**
     * Maps integer codes from the update broadcast to player states: 0 IDLE, 1 LOADING, 2 PLAYING,
     * 3 UNKNOWN. A missing extra reads as -1, and any unlisted value is ignored.
     */
    private val playbackReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val playbackState = intent.getIntExtra(KEY_PLAYBACK, -1)
            when (playbackState) {
                0 -> player.setPlaybackState(PlaybackState.IDLE)
                1 -> player.setPlaybackState(PlaybackState.LOADING)
                2 -> player.setPlaybackState(PlaybackState.PLAYING)
                3 -> player.setPlaybackState(PlaybackState.UNKNOWN)
            }
        }
    }

    private fun updateNavItems(stations: List<AppView>?) {

        // A null station list becomes an empty list, so the nav view is cleared instead of keeping
        // old items. The navigator's current index is then marked again.
        val navItems = stations?.map {
            NavViewItem(it.id, it.title)
        } ?: mutableListOf()

        navView?.setNavItems(navItems)
        navView?.onItemSelected(navigator().getSelectedIndex(), false)
    }

    private fun createViewModel(radioId: Long) {
        viewModel =
            ViewModelProvider(this, MainViewModel.Factory(radioId, ServiceLocator)).get(
                MainViewModel::class.java
            )
    }

    private fun selectStation(station: MoreItem) {
        navigator().onMoreItemClick(station)
    }

    val navView: NavListener? get() = binding?.arBottomView

    override fun initViews() {
        super.initViews()
        navigator().setListener(navView)
        binding?.arBottomView?.setListener(navigator())
    }

    /**
     * Shows the no-network dialog and starts nothing when offline. With no current channel or no
     * matching audio link it does nothing at all. The player flag chooses the link: unset asks
     * findStreamingLink(true, audio), set asks findStreamingLink(false, audio).
     */
    private fun startPlayback() {
        // Check network before start
        if (!NetworkChecker.isConnected(applicationContext)) {
            DialogHelper.show(
                this@MainActivity,
                "",
                errorMessages().noNetworkMessage,
                getString(android.R.string.ok),
                true,
                null
            )
            return
        }

        val channel = player.currentChannel
        channel?.apply {
            val useFlag = player.isFlagSet(channel.id)
            val audioUrl = if (useFlag) {
                findStreamingLink(false, StreamingLink.StreamingType.audio)
            } else {
                findStreamingLink(true, StreamingLink.StreamingType.audio)
            }?.url

            audioUrl?.let { url ->
                StreamService.startPlayback(this@MainActivity, url)
            }
        }
    }

    /**
     * Works as a toggle driven by the current state, with a null state treated as IDLE. IDLE,
     * UNKNOWN and GEO_BLOCKED start playback. LOADING and PLAYING stop the service and restart it
     * 300 ms later only when restart is true.
     */
    override fun togglePlayback(restart: Boolean) {
        when (player.playbackState.value ?: PlaybackState.IDLE) {
            PlaybackState.IDLE,
            PlaybackState.UNKNOWN,
            PlaybackState.GEO_BLOCKED -> {
                startPlayback()
            }

            PlaybackState.LOADING,
            PlaybackState.PLAYING -> {
                StreamService.stopPlayback(this)
                if (restart) {
                    handler.postDelayed({
                        startPlayback()
                    }, 300)
                }
            }
        }
    }

    override fun onIconClicked() {
        // Nothing todo
    }

    override fun playVideo(url: String?) {
        StreamService.stopPlayback(this)
    }

    override fun launchIntent(intent: Intent) {
        // Nothing todo
    }

    /**
     * Only the video home screen may rotate freely; every other fragment locks the screen to
     * portrait.
     */
    override fun showFragment(fragment: Fragment) {
        val newOrientation = if (fragment is HomeWithVideoFragment) {
            ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setRequestedOrientation(newOrientation)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 234 sends the navigator back to position 0.
        if (requestCode == 234) {
            navigator().selectItem(0, true)
        }
    }

    /**
     * The theme has to be set before super.onCreate so the layout inflates with it. The binding
     * must exist before initViews, because navView reads binding.arBottomView and an unset
     * lateinit would throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        content = DataBindingUtil.setContentView(this, layoutResource)
        binding?.setNavListener(navigator())
        PlayingNotification.createChannel(applicationContext)

        ContextCompat.registerReceiver(this, playbackReceiver, IntentFilter(StreamService.ACTION_PLAYER_UPDATE), ContextCompat.RECEIVER_NOT_EXPORTED)

        initViews()
        navigator().setCallback(this)

        // The saved radio id is restored before createViewModel, so the factory receives the
        // restored id rather than the preference value.
        if (savedInstanceState != null) {
            currentRadioId = savedInstanceState.getLong(
                KEY_RADIO_ID, Preferences.currentRadioId
            )
            val fragIndex = savedInstanceState.getInt(KEY_FRAG_INDEX, 0)
            navigator().setSelectedIndex(fragIndex)
        } else {
            navigator().showHome()
        }

        createViewModel(currentRadioId)
        content.lifecycleOwner = this
        (content as? FrameInfoBinding)?.setViewModel(viewModel)
        binding?.setViewModel(viewModel)
        binding?.setTopBarListener(this)

        // Seeds the navigator with whatever stations are already loaded, so the menu is filled
        // before the observer's first delivery.
        val stations = viewModel.stations.value
        navigator().setItems(stations)
        updateNavItems(stations)

        // Observers
        viewModel.stations.observe(this, Observer {
            navigator().setItems(it)
            updateNavItems(it)
        })

        viewModel.selectedMoreItem.observe(this, Observer { station ->
            selectStation(station)
        })

        viewModel.streamError.observe(this, Observer { channel ->
            StreamService.stopPlayback(this)
            errorMessages().showError(channel.lang)
        })

        // When autoPlay is true, after 400 ms the activity calls togglePlayback(true) and then
        // reloads the view model. From IDLE this starts playback. From LOADING or PLAYING it stops
        // the service and restarts it 300 ms later.
        viewModel.autoPlay.observe(this, Observer { autoPlay ->
            if (autoPlay) {
                handler.postDelayed({
                    this.togglePlayback(true)
                    viewModel.reload()
                }, 400)
            }
        })

        player.playbackState.observe(this, Observer { state ->
            this.onPlaybackStateChanged(state)
        })

    }

    /**
     * The receiver registered in onCreate is unregistered here, the delayed retries and restarts
     * are dropped, and the stream service is stopped on every destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        Logger.debug("MainActivity - onDestroy")
        handler.removeCallbacksAndMessages(null)
        unregisterReceiver(playbackReceiver)
        StreamService.stopPlayback(this)
    }

    /**
     * Saves the current radio id and fragment index.
     *
     * @param outState Bundle in which to place your saved state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(KEY_RADIO_ID, currentRadioId)
        outState.putInt(KEY_FRAG_INDEX, navigator().getSelectedIndex())
    }

    companion object {
        /**
         * Name of the int extra read from the update broadcast.
         */
        private const val KEY_PLAYBACK = "key_playback"
        private const val KEY_RADIO_ID = "current_radio_id"
        private const val KEY_FRAG_INDEX = "current_frag_index"
    }
}
