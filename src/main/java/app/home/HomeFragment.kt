/*
 * Shows the current station's colors and wallpaper and loads its iframe page in an in-app WebView,
 * refreshing whenever the activity-scoped view model emits a new station. Page navigations are
 * routed by the WebViewClient: same-page loads stay in the WebView, links outside the app scheme
 * go to an external handler, video links open the video screen and audio links toggle playback.
 * The hasError flag links loadUrl, onReceivedError and onPageFinished: loadUrl clears it, a
 * main-frame error sets it, and onPageFinished keeps the WebView hidden while it is set.
 */
package app.home

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.activityViewModels
import app.attrs.ServiceLocator
import app.databinding.HomeFragmentBinding
import viewmodel.MainViewModel
import app.model.Logger
import app.model.Radio
import app.ui.ext.isConfigurationChanging
import com.garbeno.abssstations.ui.video.VideoActivity
import com.garbeno.abssstations.view.PlaybackListener
import radioapp.ColorUtils
import radioapp.DownloadableImage
import radioapp.IntentUtils
import radioapp.NetworkChecker
import radioapp.UrlUtils
import ui.BaseFragment

class HomeFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = HomeFragment()
    }

    /**
     * Scoped to the host activity, so the station and config are shared with it rather than owned
     * by this fragment.
     */
    private val viewModel: MainViewModel by activityViewModels()
    private lateinit var binding: HomeFragmentBinding

    private val tracker = ServiceLocator.tracker

    private var hasError = false

    @SuppressLint("ClickableViewAccessibility", "SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HomeFragmentBinding.inflate(inflater, container, false)
        // Config colors and the placeholder image fill the screen until the first station arrives.
        binding.setBackgroundColor(viewModel.config().firstColor)
        binding.setImageBackgroundColor(viewModel.config().secondColor)
        binding.setImage(DownloadableImage(null, placeholderImage))
        // Applies the bound values now instead of on the next frame.
        binding.executePendingBindings()

        binding.webView.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webChromeClient = WebChromeClient()
            // Qualified because inside apply a bare webViewClient would name the WebView's own
            // property, not the fragment's client below.
            webViewClient = this@HomeFragment.webViewClient
        }
        // Tied to the view lifecycle so the observer stops when the view is destroyed, even if the
        // fragment survives.
        viewModel.station.observe(viewLifecycleOwner) { observeStation(it) }
        return binding.root
    }

    private fun observeStation(station: Radio) {
        binding.setBackgroundColor(ColorUtils.parseColor(station.firstColor, viewModel.config().firstColor))
        binding.setImageBackgroundColor(ColorUtils.parseColor(station.secondColor, viewModel.config().secondColor))
        val imageUrl = station.wallpaperUrl?.let { DownloadableImage.largeSizedUrl(it) }
        binding.setImage(DownloadableImage(imageUrl, placeholderImage))
        binding.executePendingBindings()

        loadUrl(station.iframe)
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Logs the screen only on real visits, not when the fragment is rebuilt for a
        // configuration change such as rotation.
        if (!isConfigurationChanging) {
            tracker.logScreen("Home", HomeFragment::class.java.simpleName)
        }
        binding.webView.onResume()
    }

    private val webViewClient = object : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // With no request there is nothing to route, so the WebView loads normally.
            request ?: return false
            try {
               // Both schemes are stripped so the http and https forms of one page compare equal.
               val clickedUrl = request.url.toString().removePrefix("https://").removePrefix("http://")
                val viewUrl = view?.url?.removePrefix("https://")?.removePrefix("http://")

                // Same page apart from the scheme: let the WebView load it
                if (clickedUrl == viewUrl) {
                    return false
                }

                // Links outside the app's own scheme open externally
                if (!UrlUtils.isAbssScheme(request.url)) {
                    IntentUtils.openUrl(requireActivity(), request.url.toString())
                    return true
                }
                when {
                    UrlUtils.isVideoUrl(request.url) -> {
                        try {
                            // Missing ids become 0; only a positive stream id opens the video
                            // screen, otherwise control reaches the final return false and the
                            // WebView loads the link.
                            val radioId = UrlUtils.getRadioId(request.url) ?: 0L
                            val streamId = UrlUtils.getStreamId(request.url) ?: 0L
                            if (streamId > 0) {
                                VideoActivity.launch(requireActivity(), radioId, streamId)
                                return true
                            }
                        } catch (ex: Exception) {
                            Logger.error("HomeFragment", "Error parsing streamId from clicked url", ex)
                        }
                    }
                    UrlUtils.isAudioUrl(request.url) -> {
                        (activity as? PlaybackListener)?.togglePlayback(true)
                        return true
                    }
                }
            } catch (ex: Exception) {
                // Any failure while routing falls back to normal loading in the WebView.
                Logger.error("HomeFrag", "Error overriding url loading", ex)
            }
            return false
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            binding.progressBar.visibility = View.VISIBLE
            // Hidden during loading so a partly rendered page is not shown while the progress bar
            // is.
            view?.visibility = View.INVISIBLE
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            binding.progressBar.visibility = View.GONE
            // A main-frame error reported during this load keeps the page hidden after it
            // finishes.
            if (hasError) {
                view?.visibility = View.INVISIBLE
            } else {
                view?.visibility = View.VISIBLE
            }
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            // A failed image, script or inner frame leaves the loaded page shown.
            if (request?.isForMainFrame == false) return
            hasError = true
            view?.visibility = View.INVISIBLE
        }
    }

    private fun loadUrl(url: String?) {
        // Cleared so a failure on the previous station does not hide the new page.
        hasError = false
        // Without a URL or network the WebView is removed, leaving the background and image
        // visible.
        if (url != null && NetworkChecker.isNetworkAvailable(getContext())) {
            // Cancels a load still running for the previous station.
            binding.webView.stopLoading()
            binding.webView.loadUrl(url)
        } else {
            binding.webView.visibility = View.GONE
        }
    }

    /**
     * A getter, so each use reads the current config.
     */
    private val placeholderImage get() = viewModel.config().imageRadio

}
