/*
 * Drives one lazily built ExoPlayer that plays HLS streams and mirrors its state into an optional
 * view, the shared PlayerController holder and one PlaybackStateListener. play and playUrl both
 * build the player if needed, cancel any pending check and end in startPlayback, which sets the
 * media source and prepares it. For streams of unknown format, play first runs a geoblocking
 * lookup in a main-thread coroutine. Player callbacks come back through onPlaybackStateChanged,
 * which maps ExoPlayer states to PlaybackState and passes them to notifyState. release tears
 * everything down, so a later play builds a fresh player.
 */
package app.video

import android.content.Context
import android.net.Uri
import app.attrs.PlaybackView
import app.media.PlaybackState
import app.media.PlayerController
import app.model.Logger
import app.model.StreamingLink
import com.garbeno.domain.data.remote.geoblocking.GeoblockingRepository
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Controller for video playback.
 * @param context Context used to build the player.
 * @param view An optional [PlaybackView] to reflect the UI state.
 */
class VideoPlaybackController(
    private val context: Context,
    private val view: PlaybackView?,
    private val geoblockingRepository: GeoblockingRepository
) : Player.Listener, MediaSourceEventListener {

    /**
     * release clears this, so a caller that wants callbacks after a release must set it again.
     */
    private var stateListener: PlaybackStateListener? = null
    fun setStateListener(listener: PlaybackStateListener?) {
        this.stateListener = listener
    }

    fun getStateListener(): PlaybackStateListener? = stateListener

    /**
     * Null until initPlayer runs and again after release; every use goes through safe calls, so
     * calls on a released controller change nothing on the player.
     */
    private var player: ExoPlayer? = null
    private var currentUrl: String? = null
    /**
     * Holds only the pending geoblocking coroutine, so it can be cancelled when a new request or
     * release arrives.
     */
    private var playbackJob: Job? = null
    /**
     * The Main dispatcher keeps coroutine work on the same thread as player and view calls, and
     * SupervisorJob stops one failed check from cancelling the scope for later ones.
     */
    private val scope = CoroutineScope(SupervisorJob().plus(Dispatchers.Main))

    fun getPlayer(): ExoPlayer? = player

    fun getCurrentUrl(): String? = currentUrl

    /**
     * State holder for observing playback state globally.
     */
    private val stateHolder: Lazy<PlayerController> = lazy { PlayerController }
    /**
     * PlayerController is reached through lazy, so it is first touched on the first state or URL
     * update.
     */
    private val stateHolderValue get() = stateHolder.value

    /**
     * Current playback state.
     */
    val playbackState: PlaybackState
        get() = stateHolderValue.playbackStateLiveData().value ?: PlaybackState.IDLE

    /**
     * Shows the idle view if the player is playing, then releases all state.
     */
    fun onPlaybackDismissed() {
        // Checked before release, because release nulls the player and isPlaying could no longer
        // be read.
        if (player?.isPlaying == true) {
            view?.showIdle()
        }
        release()
    }

    /**
     * Plays the stream and sets `playWhenReady`; streams of unknown format are checked for geoblocking first.
     */
    fun play(stream: StreamingLink, playWhenReady: Boolean) {
        initPlayer()
        playbackJob?.cancel()
        playbackJob = null
        // Only streams of unknown format wait for the lookup; every other format starts at once.
        if (stream.format == StreamingLink.AudioFormat.unknown) {
            Logger.debug("VideoController", "stream.format == unknown")
            playbackJob = scope.launch {
                Logger.debug("VideoController", "Checking geoblocking...")
                try {
                    val currentPlayer = player
                    // LOADING is sent only when nothing is playing, so a running stream keeps its
                    // shown state while the check runs.
                    if (currentPlayer != null && !currentPlayer.isPlaying) {
                        val state = PlaybackState.LOADING
                        stateHolderValue.setState(state)
                        stateListener?.onStateChanged(playWhenReady, state)
                    }
                    val result = geoblockingRepository.isStreamGeoBlocked(stream.id, null)
                    val geoBlocking = result["block"]
                    // Playback starts only when the "block" key is present and its value is not
                    // "true", ignoring case. For example, "false" plays, while "TRUE" or a missing
                    // key lead to GEO_BLOCKED.
                    if (geoBlocking?.toBoolean() == false) {
                        startPlayback(stream, stream.url, playWhenReady)
                        Logger.debug("VideoController", "Done checking geoblocking... NOT BLOCKED")
                    } else {
                        Logger.debug("VideoController", "Done checking geoblocking... BLOCKED")
                        notifyState(playWhenReady, PlaybackState.GEO_BLOCKED)
                    }
                }
                catch (c: CancellationException) {
                    Logger.error("Geoblocking", "VideoControlller play CancellationException", c)
                }
                catch (e: Exception) {
                    Logger.error("Geoblocking", "VideoControlller play Exception", e)
                    Logger.debug("VideoController", "Done checking geoblocking... BLOCKED")
                    notifyState(playWhenReady, PlaybackState.GEO_BLOCKED)
                }
            }
        } else {
            Logger.debug("VideoController", "Don't check geoblocking")
            startPlayback(stream, stream.url, playWhenReady)
        }
    }

    /**
     * Plays the given URL without a geoblocking check and sets `playWhenReady`.
     */
    fun playUrl(url: String, playWhenReady: Boolean) {
        initPlayer()
        // A pending check would start its older stream over this URL.
        playbackJob?.cancel()
        startPlayback(null, url, playWhenReady)
    }

    /**
     * Release all state.
     */
    fun release() {
        // The pending check is cancelled first so it cannot report a state after teardown, and the
        // listener is removed before release so no late callbacks reach this controller.
        playbackJob?.cancel()
        playbackJob = null
        player?.stop()
        player?.removeListener(this)
        player?.release()
        player = null
        stateListener = null
        // Set directly rather than through notifyState, since the listener has just been cleared.
        stateHolderValue.setState(PlaybackState.IDLE)
    }

    fun isPlaying(): Boolean = player?.isPlaying == true

    /**
     * READY maps to PLAYING only while actually playing. For example, READY with playWhenReady
     * false gives IDLE. IDLE with a player error gives UNKNOWN and leaves the view unchanged.
     */
    override fun onPlaybackStateChanged(state: Int) {
        val newState = when (state) {
            Player.STATE_IDLE -> {
                if (player?.playerError != null) PlaybackState.UNKNOWN
                else {
                    view?.showIdle()
                    PlaybackState.IDLE
                }
            }

            Player.STATE_READY -> if (player?.isPlaying == true) {
                view?.setUrl(currentUrl)
                view?.setTitle(currentUrl)
                view?.showPlaying()
                PlaybackState.PLAYING
            } else {
                view?.showIdle()
                PlaybackState.IDLE
            }
            Player.STATE_BUFFERING -> {
                view?.showLoading()
                PlaybackState.LOADING
            }
            Player.STATE_ENDED -> {
                view?.showIdle()
                PlaybackState.IDLE
            }
            else -> {
                view?.showIdle()
                PlaybackState.UNKNOWN
            }
        }
        // Reports playWhenReady as true whatever the player's own setting is.
        notifyState(true, newState)
        Logger.debug("VideoPlayback", "changed state to $newState playWhenReady: true")
    }

    /**
     * Keeps the local URL and the shared holder in step.
     */
    private fun setCurrentUrl(url: String) {
        this.currentUrl = url
        stateHolderValue.setUrl(url)
    }

    private fun notifyState(playWhenReady: Boolean, state: PlaybackState) {
        // Update global state
        stateHolderValue.setState(state)
        stateListener?.onStateChanged(playWhenReady, state)
    }

    /**
     * Each URL is treated as HLS, with a new default HTTP data source factory per call.
     */
    private fun createMediaSource(uri: Uri): MediaSource {
        val dataSourceFactory = DefaultHttpDataSource.Factory()
        return HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri))
    }

    private fun initPlayer() {
        Logger.debug("VideoController", "Init Player called. player == null? ${player == null}")
        // Only the first call builds the player; the true flag passes audio focus handling to
        // ExoPlayer.
        if (player == null) {
            player = ExoPlayer.Builder(context).build().apply {
                // content type: movie
                val attr = AudioAttributes.Builder()
                    .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                    .build()
                setAudioAttributes(attr, true)
            }
            // initialized playback state loading
            stateHolderValue.setState(PlaybackState.LOADING)
            // Added after LOADING is set, so the first callback always follows that state.
            player?.addListener(this)
        }
    }

    private fun startPlayback(stream: StreamingLink?, url: String, playWhenReady: Boolean) {
        stream?.let { view?.setStreamId(it.id.toString()) }
        view?.setUrl(url)
        view?.setTitle(url)
        view?.reset()

        // Set before prepare, so when it is true the player starts as soon as it is ready.
        player?.playWhenReady = playWhenReady
        // don't call prepare multiple times for the same address
        if (currentUrl != url || player?.isPlaying == false) {
            // Reached when the URL differs or the player exists but isn't playing. For example,
            // repeating the playing URL skips re-preparing, while a paused one is prepared again.
            setCurrentUrl(url)
            player?.setMediaSource(createMediaSource(Uri.parse(url)))
            player?.prepare()
        }
        // Already playing the same URL triggers no new state callback, so the view and listeners
        // are refreshed by hand.
        if (player?.isPlaying == true) onPlaybackStateChanged(Player.STATE_READY)
    }
}
