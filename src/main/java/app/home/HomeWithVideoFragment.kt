/*
 * Links the inline video player to the selected station. onCreateView binds the config colors and
 * image, then the station LiveData replaces them with the station's own values and loads its
 * iframe page. Play asks the controller for a stream link, and a state listener watches the
 * result, switching useFallback to pick the other link once. The controller comes from the shared
 * video model store, so it can outlive one view, while the binding exists only from onCreateView
 * to onDestroyView. The PlaybackHost methods let the activity start or stop the player view and
 * hide the inline views around it.
 */
package app.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import androidx.fragment.app.activityViewModels
import app.attrs.PipCallback
import app.attrs.ServiceLocator
import app.databinding.HomeWithVideoFragmentBinding
import app.media.PlaybackState
import app.model.Radio
import app.ui.ext.isConfigurationChanging
import app.video.VideoPlaybackController
import com.garbeno.abssstations.ui.video.VideoActivity
import listeners.PlaybackListener
import radioapp.ColorUtils
import radioapp.DialogHelper
import radioapp.DownloadableImage
import ui.BaseFragment
import viewmodel.MainViewModel

/**
 * The home screen with the radio's video inline: wallpaper, video player and the radio's page
 * (portrait), or the player alone (landscape). Play uses the radio's default video link and
 * retries once with the other link before showing the error.
 */
class HomeWithVideoFragment : BaseFragment(), PlaybackHost {

    private var _binding: HomeWithVideoFragmentBinding? = null
    /**
     * Throws outside the view's lifetime; callbacks that can run after onDestroyView use _binding
     * instead.
     */
    private val binding: HomeWithVideoFragmentBinding get() = _binding!!
    private val player: VideoPlaybackController = ServiceLocator.videoModelStore.getFor(this)
    private val viewModel: MainViewModel by activityViewModels()
    private val tracker = ServiceLocator.tracker
    /**
     * False means the default link (findStreamingLink(true)); true means the other link.
     */
    private var useFallback = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = HomeWithVideoFragmentBinding.inflate(inflater, container, false)
        binding.setBackgroundColor(viewModel.config().firstColor)
        binding.setImageBackgroundColor(viewModel.config().secondColor)
        binding.setImage(DownloadableImage(null, viewModel.config().imageRadio))
        binding.setVideo(videoListener)
        // Null in the landscape layout, which holds the player alone.
        binding.webView?.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webChromeClient = WebChromeClient()
            webViewClient = WebViewClient()
        }
        binding.clickToFullScreen?.setOnClickListener { openFullScreen() }
        // A rotation keeps the controller, so the new view takes over the running video.
        binding.videoPlayerView.player = player.getPlayer()
        // The old view's listener was cleared in onDestroyView, so a video that is still playing
        // needs a new listener pointing at this view.
        if (player.isPlaying()) {
            player.setStateListener { _, state -> onStateChanged(state) }
            binding.videoPlayerView.state = PlaybackState.PLAYING
        }
        binding.executePendingBindings()
        viewModel.station.observe(viewLifecycleOwner) { observeStation(it) }
        return binding.root
    }

    private fun observeStation(station: Radio) {
        binding.setBackgroundColor(ColorUtils.parseColor(station.firstColor, viewModel.config().firstColor))
        binding.setImageBackgroundColor(ColorUtils.parseColor(station.secondColor, viewModel.config().secondColor))
        val imageUrl = station.wallpaperUrl?.let { DownloadableImage.largeSizedUrl(it) }
        binding.setImage(DownloadableImage(imageUrl, viewModel.config().imageRadio))
        binding.executePendingBindings()
        // A station without an iframe keeps the page already loaded.
        station.iframe?.let { binding.webView?.loadUrl(it) }
    }

    override fun onResume() {
        super.onResume()
        // A rotation is not logged as a new visit to the screen.
        if (!isConfigurationChanging) {
            tracker.logScreen("HomeVideo", HomeWithVideoFragment::class.java.simpleName)
        }
        binding.webView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.webView?.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing only when not rotating keeps the video playing for the next view. The listener
        // and player view are detached in either case, so the old view stops receiving updates.
        if (!requireActivity().isChangingConfigurations) {
            player.release()
        }
        player.setStateListener(null)
        binding.videoPlayerView.player = null
        binding.setVideo(null)
        _binding = null
    }

    private fun playVideo() {
        // Returns without playing when there is no station or no matching link.
        val link = viewModel.station.value?.findStreamingLink(!useFallback) ?: return
        player.setStateListener { _, state -> onStateChanged(state) }
        player.play(link, true)
        _binding?.videoPlayerView?.player = player.getPlayer()
    }

    private fun onStateChanged(state: PlaybackState) {
        _binding?.videoPlayerView?.state = state
        // Trace: a first failure with useFallback false sets it true and plays the other link. A
        // second failure finds it true, resets it and shows the error dialog, so there is exactly
        // one retry.
        if (state == PlaybackState.GEO_BLOCKED || state == PlaybackState.UNKNOWN) {
            player.onPlaybackDismissed()
            if (useFallback) {
                useFallback = false
                DialogHelper.showDialog(context, "", resourceProvider.getPlaybackErrorMessage(),
                    getString(android.R.string.ok), true, null)
            } else {
                useFallback = true
                playVideo()
            }
        }
    }

    private fun stopVideo() {
        player.onPlaybackDismissed()
        _binding?.videoPlayerView?.state = PlaybackState.IDLE
    }

    private fun openFullScreen() {
        val station = viewModel.station.value ?: return
        // Stops the inline playback first, so the full-screen activity does not play alongside it.
        stopVideo()
        VideoActivity.launch(requireActivity(), station.id)
    }

    /**
     * The player's controls: play, pause and stop, full screen, and leaving picture-in-picture.
     */
    private val videoListener = object : PlaybackListener {
        override fun onPlay() {
            // A play tap starts over from the default link.
            useFallback = false
            playVideo()
        }

        override fun onPause() {
            stopVideo()
        }

        override fun onStop() {
            stopVideo()
        }

        override fun onFullscreenChanged(isFullscreen: Boolean) {
            if (isFullscreen) openFullScreen()
        }

        override fun onFinish() {
            (activity as? PipCallback)?.onPipDismissed()
        }
    }

    override fun isPlaying(): Boolean = player.isPlaying()

    override fun setPlaying(playing: Boolean) {
        if (playing) {
            binding.videoPlayerView.activate()
        } else {
            binding.videoPlayerView.deactivate()
        }
    }

    override fun showFullscreenLayout() {
        setInlineViewsVisible(false)
    }

    override fun showInlineLayout() {
        setInlineViewsVisible(true)
    }

    /**
     * These views are nullable because the landscape layout lacks them; the video player view
     * stays visible.
     */
    private fun setInlineViewsVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        binding.ivWallpaper?.visibility = visibility
        binding.viewSeparator?.visibility = visibility
        binding.clickToFullScreen?.visibility = visibility
        binding.webView?.visibility = visibility
    }
}
