/*
 * Shows a full-screen video player for one of three sources: a radio's default streaming link, a
 * chosen stream of a radio, or a bare URL. The source comes from the arguments, or from saved
 * state if there is any. The view model loads the radio asynchronously. Each radio emission, play
 * or pause press, and resume or start posts a play or stop task to a main-thread handler, clearing
 * any pending task first, so only the newest request runs. playVideo picks the source and installs
 * a state listener that retries once with the fallback link before showing an error dialog. The
 * player is released on pause for phones and on stop for tablets, but not while the activity is
 * changing configuration.
 */
package app.video

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import app.attrs.PipCallback
import app.attrs.ServiceLocator
import app.databinding.VideoMainFragmentBinding
import app.home.PlaybackHost
import app.media.PlaybackState
import app.model.Logger
import app.model.StreamingLink
import radioapp.AppState
import radioapp.DialogHelper
import listeners.PlaybackListener
import app.ui.ext.isConfigurationChanging
import com.garbeno.domain.analytics.Tracker
import ui.BaseFragment

class MainVideoFragment : BaseFragment(), PlaybackHost {
    private var _binding: VideoMainFragmentBinding? = null
    /**
     * Looked up at construction, before any lifecycle callback. This one controller is released
     * from several callbacks and reattached to the view in onCreateView and after every play call.
     */
    private val player: VideoPlaybackController = ServiceLocator.videoModelStore.getFor(this)
    private val tracker: Tracker = ServiceLocator.tracker
    /**
     * Passed to play and playUrl. stopVideoNow sets it to false, and the play button sets it back
     * to true.
     */
    private var autoPlay = true
    /**
     * Bundle.getLong returns 0 for a missing key, so a URL-only instance ends up with 0 rather
     * than null. hasRadioId and hasStreamId treat 0 and null alike.
     */
    private var radioId: Long? = null
    private var streamId: Long? = null
    private var streamUrl: String? = null
    /**
     * Every play and stop request goes through this handler. It is only created in onCreate.
     */
    private lateinit var mHandler: Handler
    private lateinit var viewModel: MainVideoViewModel

    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding: VideoMainFragmentBinding
        get() = _binding!!
    /**
     * For example, null or 0 gives false and 5 gives true.
     */
    private val hasRadioId: Boolean get() = (radioId ?: 0) > 0
    private val hasStreamId: Boolean get() = (streamId ?: 0) > 0

    private fun initViewModel(radioId: Long?) {
        val factory = MainVideoViewModel.MainVideoViewModelFactory(radioId = radioId, serviceLocator = ServiceLocator)
        viewModel = ViewModelProvider(this, factory).get(MainVideoViewModel::class.java)
    }

    /**
     * Phones release the player here and tablets release it in onStop, mirroring where onResume
     * and onStart begin playback.
     */
    override fun onPause() {
        super.onPause()
        if (!AppState.isTablet() && !requireActivity().isChangingConfigurations()) {
            player.release()
        }
    }

    override fun onResume() {
        super.onResume()
        // Skipped during a configuration change, so a rotation does not log the screen a second
        // time.
        if (!isConfigurationChanging) {
            tracker.logScreen("VideoFull", MainVideoFragment::class.java.simpleName)
        }
        if (!AppState.isTablet()) {
            updatePlayback()
        }
        binding.videoPlayer.activate()
    }

    /**
     * The ids are written only when non-null. On restore, getLong reads a missing id as 0.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        radioId?.let {
            outState.putLong(KEY_RADIO_ID, it)
        }
        streamId?.let {
            outState.putLong(KEY_STREAM_ID, it)
        }
        streamUrl?.let {
            outState.putString(KEY_STREAM, it)
        }
        outState.putBoolean(KEY_AUTO_PLAY, autoPlay)
    }

    override fun onStart() {
        super.onStart()
        // The screen stays on while the fragment is started; onStop clears the flag.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (AppState.isTablet()) {
            updatePlayback()
        }
    }

    override fun onStop() {
        super.onStop()
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (AppState.isTablet() && !requireActivity().isChangingConfigurations()) {
            player.release()
        }
    }

    /**
     * Only toggles the player view's active state; the controller itself is neither started nor
     * stopped here.
     */
    override fun setPlaying(playing: Boolean) {
        if (playing) {
            binding.videoPlayer.activate()
        } else {
            binding.videoPlayer.deactivate()
        }
    }

    /**
     * Order matters: arguments are read first, then autoPlay is set to true, then saved state
     * overrides everything. The view model is built last so it gets the restored radioId.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            radioId = args.getLong(KEY_RADIO_ID)
            streamId = args.getLong(KEY_STREAM_ID)
            streamUrl = args.getString(KEY_STREAM)
            autoPlay = args.getBoolean(KEY_AUTO_PLAY)
        }
        autoPlay = true
        mHandler = Handler(Looper.getMainLooper())
        savedInstanceState?.let {
            radioId = it.getLong(KEY_RADIO_ID)
            streamId = it.getLong(KEY_STREAM_ID)
            streamUrl = it.getString(KEY_STREAM)
            // A missing key keeps the current value, which is true at this point.
            autoPlay = it.getBoolean(KEY_AUTO_PLAY, autoPlay)
        }
        // ViewModelProvider hands back the existing view model across configuration changes, so
        // the factory's radioId is used only on first creation.
        initViewModel(radioId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = VideoMainFragmentBinding.inflate(inflater, container!!, false)
        // The listener connects the player view's buttons to the handler-based play and stop
        // paths.
        binding.setViewModel(object : PlaybackListener {
            override fun onPlay() {
                stopVideo()
                autoPlay = true
                updatePlayback()
            }

            override fun onFinish() {
                Logger.debug("PicInPic", "MainVideoFragment onPicInPicButtonClicked")

                // If the hosting activity does not implement PipCallback, nothing happens.
                val listener = activity as? PipCallback

                listener?.onPipDismissed()
            }

            override fun onPause() {
                stopVideo()
            }

            // Leaves the screen through the activity's normal back handling.
            override fun onStop() {
                requireActivity().let { activity ->
                    activity.onBackPressed()
                }
            }

            override fun onFullscreenChanged(isFullscreen: Boolean) {}
        })
        binding.videoPlayer.player = player.getPlayer()
        // Each radio emission, including null after a failed load, triggers either play or stop.
        // With a URL set, playback is requested even when the radio is null.
        viewModel.radioLiveData.observe(viewLifecycleOwner, { radio ->
            if (streamUrl != null || radio != null) {
                updatePlayback()
            } else {
                stopVideo()
            }
        })
        showFullscreenLayout()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops queued play or stop tasks so none of them runs after the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null)
        player.release()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        if (!requireActivity().isChangingConfigurations()) {
            Logger.debug("FragLifecycle", "MainVideoFragment OnDestroyView not changingConfigurations")
            player.release()
        }
        // The state listener and the view are detached before the binding is cleared, so the
        // controller keeps no callback that writes into a destroyed binding.
        player.setStateListener(null)
        binding.videoPlayer.player = null
        _binding?.setViewModel(null)
        _binding = null
    }


    /**
     * Only logs; the layout does not change.
     */
    override fun showInlineLayout() {
        Logger.debug("MVFrag", "MVFrag prepareForPortrait")
    }

    override fun showFullscreenLayout() {
        Logger.debug("MVFrag", "MVFrag prepareForLandscape")
    }

    /**
     * Repeated calls collapse into a single play. For example, onResume and a radio emission in
     * the same loop pass run playVideo once.
     */
    fun updatePlayback() {
        mHandler.removeCallbacksAndMessages(null)
        mHandler.post { playVideo(this) }
    }

    /**
     * Cancels any queued play, then schedules the stop.
     */
    private fun stopVideo() {
        mHandler.removeCallbacksAndMessages(null)
        mHandler.post { stopVideoNow(this) }
    }

    override fun isPlaying(): Boolean {
        return player.isPlaying()
    }

    /**
     * The factory methods and the saved state share these keys.
     */
    companion object MainVideoFragmentFactory {
        private const val KEY_RADIO_ID = "key_radio_id"
        private const val KEY_STREAM_ID = "key_stream_id"
        private const val KEY_STREAM = "key_stream"
        private const val KEY_AUTO_PLAY = "key_auto_play"

        /**
         * With only a radio id, playVideo asks the radio for its own link.
         */
        fun newInstanceForRadio(radioId: Long): MainVideoFragment {
            val fragment = MainVideoFragment()
            val args = Bundle()
            args.putLong(KEY_RADIO_ID, radioId)
            args.putBoolean(KEY_AUTO_PLAY, true)
            fragment.arguments = args
            return fragment
        }

        /**
         * playVideo searches the radio's streamingLinks for this streamId.
         */
        fun newInstanceForStream(radioId: Long, streamId: Long): MainVideoFragment {
            val fragment = MainVideoFragment()
            val args = Bundle()
            args.putLong(KEY_RADIO_ID, radioId)
            args.putLong(KEY_STREAM_ID, streamId)
            args.putBoolean(KEY_AUTO_PLAY, true)
            fragment.arguments = args
            return fragment
        }

        /**
         * Both ids are read back as 0, so playVideo takes the URL branch.
         */
        fun newInstanceForUrl(url: String): MainVideoFragment {
            val fragment = MainVideoFragment()
            val args = Bundle()
            args.putString(KEY_STREAM, url)
            args.putBoolean(KEY_AUTO_PLAY, true)
            fragment.arguments = args
            return fragment
        }

        /**
         * Chooses a source in this order: both ids positive gives the matching link, radio id only
         * gives findStreamingLink, and anything else gives streamUrl. A null source, such as a
         * radio not yet loaded or no matching id, does nothing until the next request. Exceptions
         * are logged, not rethrown.
         */
        private fun playVideo(fragment: MainVideoFragment) {
            try {
                var isStreamSelected = false
                val source: Any? = if (fragment.hasStreamId && fragment.hasRadioId) {
                    isStreamSelected = true
                    fragment.viewModel.radioLiveData.value?.streamingLinks?.find { it.id == fragment.streamId }
                } else if (fragment.hasRadioId) {
                    // The argument is the inverse of the fallback flag: true on the first attempt
                    // and false once the fallback retry is enabled.
                    fragment.viewModel.radioLiveData.value?.findStreamingLink(!fragment.viewModel.getUseFallback())
                } else {
                    isStreamSelected = true
                    fragment.streamUrl
                }
                source?.let { source ->
                    fragment.player.setStateListener { _, playbackState ->
                        fragment.binding.videoPlayer.state = playbackState
                        // Trace for a radio-only source: the first GEO_BLOCKED with useFallback
                        // false sets the flag and posts play again; a second failure finds the
                        // flag true and shows the dialog. Selected streams and URLs never retry.
                        // The flag lives in the view model, so it survives rotation.
                        if (playbackState == PlaybackState.GEO_BLOCKED
                            || playbackState == PlaybackState.UNKNOWN) {
                            if (fragment.viewModel.getUseFallback() || isStreamSelected) {
                                DialogHelper.showDialog(fragment.context, "", fragment.resourceProvider.getPlaybackErrorMessage(),
                                    fragment.getString(android.R.string.ok), true, null)
                                Logger.debug("MainVideoFrag", "SHOW ERROR DIALOG")
                                fragment.mHandler.removeCallbacksAndMessages(null)
                                fragment.player.onPlaybackDismissed()
                            } else {
                                // Retry once with the fallback link before reporting an error
                                fragment.mHandler.removeCallbacksAndMessages(null)
                                fragment.player.onPlaybackDismissed()
                                fragment.viewModel.setUseFallback(true)
                                fragment.updatePlayback()
                            }
                        }
                    }
                    // Only these two types can be produced by the selection above.
                    when (source) {
                        is StreamingLink -> {
                            fragment.player.play(source, fragment.autoPlay)
                        }
                        is String -> {
                            fragment.player.playUrl(source, fragment.autoPlay)
                        }
                    }
                    // Reattaches the view to the controller's current player after each play call.
                    fragment.binding.videoPlayer.player = fragment.player.getPlayer()
                }
            } catch (e: Exception) {
                Logger.error("MainVideoFrag", "Error playing video", e)
            }
        }

        /**
         * Clearing autoPlay means later plays started by lifecycle or radio updates pass false
         * until the play button restores it. If the view is already gone, the binding access
         * throws, and the exception is caught and logged.
         */
        private fun stopVideoNow(fragment: MainVideoFragment) {
            try {
                fragment.autoPlay = false
                fragment.player.onPlaybackDismissed()
                fragment.binding.videoPlayer.state = PlaybackState.IDLE
            } catch (e: Exception) {
                Logger.error("MainVideoFrag", "Error stopping video", e)
            }
        }
    }
}
