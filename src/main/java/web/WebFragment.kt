/*
 * Shows the page at the URL given to newInstance in a WebView the fragment builds itself.
 * JavaScript is on, and a plain WebViewClient keeps followed links in the view. The URL and title
 * travel in the arguments Bundle, so url and getScreenName read them back on each use. onResume
 * logs the screen unless only the configuration is changing. The WebView then follows the
 * fragment's resume, pause and view destruction.
 */
package web

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import app.attrs.ServiceLocator
import app.ui.ext.isConfigurationChanging
import com.garbeno.domain.analytics.Tracker
import ui.BaseFragment

/**
 * A web page of the radio shown inside the app; its links open in the same view.
 */
class WebFragment : BaseFragment() {

    companion object {
        private const val KEY_URL = "key_url"
        private const val KEY_TITLE = "key_title"

        fun newInstance(url: String, title: String?) = WebFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_URL, url)
                putString(KEY_TITLE, title)
            }
        }
    }

    private var webView: WebView? = null
    private val tracker: Tracker = ServiceLocator.tracker

    private val url: String? get() = arguments?.getString(KEY_URL)

    /**
     * With no title argument, the name falls back to BaseFragment's class name.
     */
    override fun getScreenName(): String = arguments?.getString(KEY_TITLE) ?: super.getScreenName()

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = WebView(requireContext())
        view.settings.javaScriptEnabled = true
        view.webViewClient = WebViewClient()
        url?.let { view.loadUrl(it) }
        webView = view
        return view
    }

    override fun onResume() {
        super.onResume()
        if (!isConfigurationChanging) {
            tracker.logWebViewScreen(getScreenName(), WebFragment::class.java.simpleName, url)
        }
        webView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        webView?.destroy()
        // Cleared so that a later onResume or onPause, before a new view exists, does not reach
        // the destroyed WebView.
        webView = null
    }
}
