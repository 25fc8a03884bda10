/*
 * Tests how the home screen's web view client handles navigation and load errors once the home
 * page from the local server has loaded. click builds a WebResourceRequest by hand, so the
 * client's callbacks can be called directly with a chosen URL and frame flag. homePage launches
 * the app and waits until the web view has reached /v1/pages/home.html before either test touches
 * the client.
 */
package com.garbeno.abssstations

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.home.HomeFragment
import ar.radio.redaleluya.R
import com.garbeno.abssstations.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeLinkTest {

    @After
    fun tearDown() = AppRun.stopServer()

    /**
     * The request reports a user gesture, a GET method and no redirect; mainFrame = false marks a
     * sub-resource such as an image rather than the page itself.
     */
    private fun click(url: String, mainFrame: Boolean = true) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = mapOf<String, String>()
    }

    /** The home page loaded from the stand-in, in its web view. */
    private fun homePage(): Pair<MainActivity, WebView> {
        AppRun.startServer()
        val main = AppRun.launchApp() as MainActivity
        // The home fragment is looked up in frame_container, and the web view is searched for only
        // within that fragment's own view tree.
        val home = main.supportFragmentManager.findFragmentById(R.id.frame_container) as HomeFragment
        val webView = AppRun.findView(home.requireView(), WebView::class.java)!!
        AppRun.waitUntil { webView.url?.endsWith("/v1/pages/home.html") == true }
        return Pair(main, webView)
    }

    @Test
    fun aLinkToAnotherSiteOpensTheBrowser() {
        val (main, webView) = homePage()

        val client = shadowOf(webView).webViewClient
        // A true return means the web view does not load the link itself; the app must instead
        // start an ACTION_VIEW intent with the same URL.
        assertTrue(client.shouldOverrideUrlLoading(webView, click("https://other.invalid/news")))
        val started = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://other.invalid/news", started.dataString)
    }

    @Test
    fun aFailedImageLeavesTheLoadedPageShown() {
        val webView = homePage().second

        val client = shadowOf(webView).webViewClient
        // The callbacks are replayed in page order (start, error, finish), and the error comes
        // from a non-main-frame request for a missing image on the same path.
        client.onPageStarted(webView, webView.url, null)
        client.onReceivedError(webView, click(webView.url!!.replace("home.html", "missing.png"), mainFrame = false), null)
        client.onPageFinished(webView, webView.url)
        // Because the error was only for a sub-resource, the finished page must stay visible.
        assertEquals(View.VISIBLE, webView.visibility)
    }
}
