/*
 * Hosts the side-menu navigation, plays the selected station's audio through StreamService, and
 * can hand the current stream to a Cast device. StreamService broadcasts integer codes, which the
 * receiver maps to PlaybackState on the shared player controller. The activity observes that state
 * to update the top bar and to retry a failed stream once with the other audio link, using a
 * per-radio flag that startPlayback reads. onCreate must bind the layout before anything reads b
 * and must create the view model before the observers and onResume use it. onDestroy releases the
 * player and the shared stores only when the activity is not being recreated for a configuration
 * change.
 */
package com.garbeno.abssstations.ui.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import ar.radio.redaleluya.R
import base.BaseSideMenuActivity
import viewmodel.MainViewModel
import com.garbeno.abssstations.manager.CastManager
import com.garbeno.abssstations.service.StreamService
import com.garbeno.abssstations.view.PlaybackListener
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.attrs.PictureInPictureController
import app.attrs.PipCallback
import app.attrs.ServiceLocator
import app.attrs.VideoModelStore
import app.databinding.MainBinding
import app.ui.ext.findFragment
import app.home.HomeWithVideoFragment
import app.home.PlaybackHost
import app.media.PlaybackSource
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

class MainSideMenuActivity : BaseSideMenuActivity(), PlaybackListener, NavHostCallback, PipCallback {

    // ── Fields ──────────────────────────────────────────────────────────────
    private val delayMillis = 300L
    /**
     * Holds the queued retries and restarts so onDestroy can drop them in one call.
     */
    private val delayHandler = Handler(Looper.getMainLooper())
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Starts from Preferences and is replaced by the saved value in onCreate; it keys the retry
     * flag in onPlaybackStateChanged, while startPlayback reads the flag by the current channel's
     * id.
     */
    private var currentRadioId: Long = Preferences.currentRadioId

    private val serviceLocator = ServiceLocator
    private val player = serviceLocator.playerController
    private val chromecastVideoTracker = serviceLocator.chromecastVideoTracker

    /**
     * Same code-to-state mapping as MainActivity: 0 IDLE, 1 LOADING, 2 PLAYING, 3 UNKNOWN. Other
     * values are ignored.
     */
    private val playbackReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val playbackState = intent.getIntExtra(StreamService.KEY_PLAYBACK, -1)
            when (playbackState) {
                0 -> player.setPlaybackState(PlaybackState.IDLE)
                1 -> player.setPlaybackState(PlaybackState.LOADING)
                2 -> player.setPlaybackState(PlaybackState.PLAYING)
                3 -> player.setPlaybackState(PlaybackState.UNKNOWN)
            }
        }
    }

    private val pipController = PictureInPictureController(this)

    private var binding: MainBinding? = null
    private lateinit var viewModel: MainViewModel

    // Cast
    private var castManager: CastManager? = null
    private var mediaRouteMenuItem: MenuItem? = null
    private var castContext: CastContext? = null
    /**
     * Once a cast session starts, the current stream is loaded on the receiver with autoplay on.
     */
    private var castListener = object : CastManager.Listener {
        override fun onSessionStarted() = loadRemoteMedia(true)
    }

    // ── Binding helper (non-nullable after init) ─────────────────────────────
    private val b get() = binding!!

    // ── React to playback state ──────────────────────────────────────────────
    private fun onPlaybackStateChanged(state: PlaybackState) {
        // topBarLabels is nullable in the binding, so the label updates only when the layout has
        // it.
        b.topBarLabels?.setPlaybackState(state)
        when (state) {
            // Both states share one retry per radio. First failure: the flag is false, so after
            // 300 ms it is set and togglePlayback(false) runs; the state is still UNKNOWN or
            // GEO_BLOCKED, so startPlayback now asks for findStreamingLink(false, ...). A second
            // failure finds the flag set, clears it and shows the geo-blocked message for either
            // state.
            PlaybackState.UNKNOWN,
            PlaybackState.GEO_BLOCKED -> {
                if (!player.isFlagSet(currentRadioId)) {
                    // Retry once with the other stream link after a short delay
                    delayHandler.postDelayed({
                        player.setFlag(currentRadioId, true)
                        togglePlayback(false)
                    }, delayMillis)
                } else {
                    player.setFlag(currentRadioId, false)
                    DialogHelper.show(
                        this,
                        "",
                        errorMessages().geoBlockedMessage,
                        getString(android.R.string.ok),
                        true,
                        null
                    )
                }
            }
            else -> Unit
        }
    }

    // ── Toolbar setup ────────────────────────────────────────────────────────
    private fun setupToolbar() {
        setSupportActionBar(b.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    // ── Nav drawer items ─────────────────────────────────────────────────────
    private fun updateNavItems(stations: List<AppView>?) {
        // A null station list gives an empty menu, and the navigator's current index is reselected
        // afterwards.
        val navItems = stations?.map { NavViewItem(it.id, it.title) } ?: mutableListOf()
        navView?.setNavItems(navItems)
        navView?.onItemSelected(navigator().getSelectedIndex(), false)
    }

    // ── Stream start ─────────────────────────────────────────────────────────
    private fun startPlayback() {
        // Without a network, the only result is the dialog; the service is not started and the
        // playback state stays as it was.
        if (!NetworkChecker.isConnected(applicationContext)) {
            DialogHelper.show(
                this,
                "",
                errorMessages().noNetworkMessage,
                getString(android.R.string.ok),
                true,
                null
            )
            return
        }
        // With no current channel, no matching audio link or a null URL, the method does nothing.
        player.currentChannel?.let { channel ->
            val useFlag = player.isFlagSet(channel.id)
            val audioLink = if (useFlag)
                channel.findStreamingLink(false, StreamingLink.StreamingType.audio)
            else
                channel.findStreamingLink(true, StreamingLink.StreamingType.audio)

            audioLink?.url?.let { url ->
                StreamService.startPlayback(this, url)
            }
        }
    }

    // ── ViewModel observers ──────────────────────────────────────────────────
    private fun observeViewModel() {
        // Each observer is bound to this activity's lifecycle, so the calls stop when it is
        // destroyed.
        viewModel.stations.observe(this, Observer { stations ->
            navigator().setItems(stations)
            updateNavItems(stations)
        })

        viewModel.selectedMoreItem.observe(this, Observer { station ->
            selectStation(station)
        })

        // The service is stopped before the localized error for the channel's language is shown.
        viewModel.streamError.observe(this, Observer { channel ->
            StreamService.stopPlayback(this)
            errorMessages().showError(channel.lang)
        })

        player.playbackState.observe(this, Observer { state ->
            onPlaybackStateChanged(state)
        })
    }

    private fun selectStation(station: MoreItem) {
        navigator().onMoreItemClick(station)
    }

    /**
     * Nothing is loaded unless there is a current URL, a cast session with a remote media
     * client, a loaded radio and a built media info. Any missing piece returns silently.
     * The load request carries the radio as its channel.
     */
    fun loadRemoteMedia(autoPlay: Boolean) {
        val url = serviceLocator.playerController.getCurrentUrl() ?: return
        val session = castManager?.getCastSession() ?: return
        val remoteMediaClient = session.remoteMediaClient ?: return
        // On the first status update this opens the expanded controls and shows the video tracker.
        // It then unregisters itself, so it runs once for each load that registered it.
        remoteMediaClient.registerCallback(object : RemoteMediaClient.Callback() {
            override fun onStatusUpdated() {
                val intent = Intent(this@MainSideMenuActivity, ExpandedControlsActivity::class.java)
                startActivity(intent)
                remoteMediaClient.unregisterCallback(this)
                chromecastVideoTracker.show()
            }
        })

        val channel = viewModel.radio.value ?: return
        val mediaInfo = castManager?.buildMediaInfo(channel, url) ?: return
        remoteMediaClient.load(
            MediaLoadRequestData.Builder()
                .setMediaInfo(mediaInfo)
                .setAutoplay(autoPlay)
                .build())
    }

    // ── Player callbacks ─────────────────────────────────────────────────────
    override fun togglePlayback(restart: Boolean) {
        // Same toggle as MainActivity, with a null state treated as IDLE. The restart after
        // stopping uses delayMillis, 300 ms, and happens only when restart is true.
        when (player.playbackState.value ?: PlaybackState.IDLE) {

            PlaybackState.IDLE,
            PlaybackState.UNKNOWN,
            PlaybackState.GEO_BLOCKED -> startPlayback()

            PlaybackState.LOADING,
            PlaybackState.PLAYING -> {
                StreamService.stopPlayback(this)
                if (restart) delayHandler.postDelayed({ startPlayback() }, delayMillis)
            }
        }
    }

    override fun onIconClicked() { /* no-op */
    }

    override fun playVideo(url: String?) { /* no-op */
    }

    override fun launchIntent(intent: Intent) { /* no-op */
    }

    /**
     * Only HomeWithVideoFragment lets the screen rotate; every other fragment is held in portrait.
     */
    override fun showFragment(fragment: Fragment) {
        val newOrientation = when (fragment) {
            is HomeWithVideoFragment -> ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
            else -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        requestedOrientation = newOrientation
    }

    // ── Activity lifecycle ───────────────────────────────────────────────────
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 234 returns to the first navigation item, whatever the result code.
        if (requestCode == 234)
            navigator().selectItem(0, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)

        Logger.d(
            "FragLifecycle",
            "MainActivity onCreate savedInstanceState != null? ${savedInstanceState != null}"
        )
        // The binding must be set here, before b is read by any of the steps below.
        binding = DataBindingUtil.setContentView(this, layoutRes())
        b.setNavListener(navigator())

        PlayingNotification.createChannel(applicationContext)

        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out of this receiver.
        ContextCompat.registerReceiver(this, playbackReceiver, IntentFilter(StreamService.ACTION_PLAYER_UPDATE), ContextCompat.RECEIVER_NOT_EXPORTED)

        initViews()
        navigator().setCallback(this)

        // The restored radio id is read before the view model is built from it. Without saved
        // state the navigator shows home instead of restoring an index.
        if (savedInstanceState != null) {
            currentRadioId = savedInstanceState.getLong("current_radio_id", Preferences.currentRadioId)
            val fragIndex = savedInstanceState.getInt("current_frag_index", 0)
            navigator().setSelectedIndex(fragIndex)
        } else {
            navigator().showHome()
        }

        // ViewModel
        viewModel = ViewModelProvider(
            this, MainViewModel.Factory(currentRadioId, ServiceLocator)
        ).get(MainViewModel::class.java)

        b.lifecycleOwner = this
        b.setViewModel(viewModel)
        b.setTopBarListener(this)

        // The current list is pushed right away, and the observer added in observeViewModel
        // repeats this on each change.
        val stations = viewModel.stations.value
        navigator().setItems(stations)
        updateNavItems(stations)

        // CastManager follows the activity lifecycle as an observer; onDestroy removes it before
        // dropping the reference.
        castManager = CastManager(this, castListener).also { lifecycle.addObserver(it) }
        setupToolbar()
        observeViewModel()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.main_menu, menu)
        // The media-route item is added only when this check returns SUCCESS. Any throwable while
        // adding it is sent to Crashlytics, and the menu is still shown.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(applicationContext) == ConnectionResult.SUCCESS) {
            try {
                mediaRouteMenuItem = CastButtonFactory.setUpMediaRouteButton(applicationContext, menu, R.id.media_route_menu_item)
            } catch (e: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.d("FragLifecycle", "MainActivity onDestroy")

        castManager?.let { lifecycle.removeObserver(it) }

        // When isChangingConfigurations is true, as on rotation, the player, video store and
        // tracker are kept so the recreated activity can continue.
        if (!isChangingConfigurations) {
            player.release()
            VideoModelStore.clear()
            chromecastVideoTracker.dismiss()
        }

        mainHandler.removeCallbacksAndMessages(null)
        // A retry or restart still queued must not start the stream after the stop below.
        delayHandler.removeCallbacksAndMessages(null)

        binding?.setTopBarListener(null)
        binding = null
        castContext = null

        unregisterReceiver(playbackReceiver)
        // An exception from stopping the service is swallowed, so the fields below are still
        // cleared.
        try {
            StreamService.stopPlayback(this)
        } catch (_: Exception) {
        }

        mediaRouteMenuItem = null
        castManager = null
    }

    override fun onPause() {
        super.onPause()
        Logger.d("FragLifecycle", "MainActivity onPause")
    }

    override fun onResume() {
        super.onResume()
        Logger.d("FragLifecycle", "MainActivity onResume")
        // This runs on every resume, so the source follows whether a cast session is connected at
        // that moment.
        if (isCastConnected)
            viewModel.playbackSource.value = PlaybackSource.REMOTE
        else
            viewModel.playbackSource.value = PlaybackSource.LOCAL
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong("current_radio_id", currentRadioId)
        outState.putInt("current_frag_index", navigator().getSelectedIndex())
    }

    override fun onStop() {
        super.onStop()
        Logger.d("FragLifecycle", "MainActivity onStop")
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // Picture-in-picture starts only when findFragment returns a host that reports it is
        // playing.
        val host = findFragment() ?: return
        if (host.isPlaying())
            pipController.enterPictureInPicture()
    }

    /**
     * Hides the toolbar and separator and switches every PlaybackHost fragment to its fullscreen
     * layout; onShowChrome reverses both steps.
     */
    override fun onHideChrome() {
        super.onHideChrome()
        b.toolbar?.visibility = View.GONE
        b.topSeparator?.visibility = View.GONE

        for (f in supportFragmentManager.fragments)
            if (f is PlaybackHost) f.showFullscreenLayout()
    }

    override fun onShowChrome() {
        super.onShowChrome()
        b.toolbar?.visibility = View.VISIBLE
        b.topSeparator?.visibility = View.VISIBLE

        for (f in supportFragmentManager.fragments)
            if (f is PlaybackHost) f.showInlineLayout()
    }

    override fun initViews() {
        super.initViews()
        navigator().setListener(navView)
    }

    /**
     * This is the base class's sideMenuView, which initViews hands to the navigator as its
     * listener.
     */
    val navView: NavListener?
        get() = sideMenuView

    val isCastConnected: Boolean
        get() = castManager?.isConnected() == true

    // ── PipCallback ──────────────────────────────────────────────────────────
    override fun onPipModeChanged(inPip: Boolean) {
        // Picture-in-picture controls are enabled only while the activity is in that mode.
        pipController.setControlsEnabled(inPip)
    }

    /**
     * Dismissing picture-in-picture calls enterPictureInPicture again.
     */
    override fun onPipDismissed() {
        pipController.enterPictureInPicture()
    }
}
