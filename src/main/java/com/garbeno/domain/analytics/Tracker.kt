/*
 * Singleton that needs init to store an application context, a Firebase Analytics instance and a
 * client id. After that, it sends screen and custom events to Firebase and schedules the
 * CurrentlyWatching, Watched and DeleteWatching workers. Most calls first run
 * checkIfIsInitialized, which throws a RuntimeException before init. Timestamps are
 * integer-divided by 1000 before a worker is scheduled. The two watching calls pass the stored
 * client id, and registerWatched does not use it.
 */
package com.garbeno.domain.analytics

import android.content.Context
import android.os.Bundle
import com.garbeno.domain.data.remote.workers.CurrentlyWatchingWorker
import com.garbeno.domain.data.remote.workers.DeleteWatchingWorker
import com.garbeno.domain.data.remote.workers.WatchedWorker
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder

@Suppress("MissingPermission")
object Tracker {

    /**
     * Set only in init, and checkIfIsInitialized tests this property alone.
     */
    private lateinit var analytics: FirebaseAnalytics
    private lateinit var applicationContext: Context
    private var clientId: String? = null

    private fun checkIfIsInitialized() {
        if (!::analytics.isInitialized) {
            throw RuntimeException("Tracker not initialized. Context == null")
        }
    }

    /**
     * Must run before any log or register call. Calling it again replaces the context, analytics
     * and client id.
     */
    @JvmStatic
    fun init(context: Context, clientId: String) {
        this.apply {
            // Stores the application context, so the singleton does not keep the caller's Activity
            // or Service alive.
            applicationContext = context.applicationContext
            analytics = FirebaseAnalytics.getInstance(applicationContext)
            // The qualifier targets the property because the parameter of the same name shadows
            // it.
            this.clientId = clientId
        }
    }

    /**
     * A null bundle logs the event with no parameters.
     */
    fun logEvent(eventName: String, bundle: Bundle?) {
        checkIfIsInitialized()
        analytics.logEvent(eventName, bundle)
    }

    fun logScreen(screenName: String, screenClass: String) {
        checkIfIsInitialized()
        analytics.logEvent(
            "screen_view",
            ParametersBuilder()
                .apply {
                    // A screen_view event with screen_name and screen_class is the shape Firebase
                    // uses for screen tracking.
                    param("screen_name", screenName)
                    param("screen_class", screenClass)
                }
                .bundle
        )
    }

    fun logWebViewScreen(screenName: String, screenClass: String, webViewUrl: String?) {
        analytics.logEvent(
            "screen_view",
            ParametersBuilder()
                .apply {
                    param("screen_name", screenName)
                    param("screen_class", screenClass)
                    // The URL parameter is added only when it is non-null, so a null URL produces
                    // the same event as logScreen.
                    webViewUrl?.let {
                        param("web_view_url", it)
                    }
                }
                .bundle
        )
    }

    fun registerUserWatching(
        appId: Long,
        source: String,
        contentId: String,
        streamId: String?,
        startTimestamp: Long,
        url: String?
    ) {
        checkIfIsInitialized()
        // With no client id, nothing is scheduled and the call returns quietly.
        clientId?.let {
            // The start time is integer-divided to seconds, so 12999 ms is sent as 12.
            CurrentlyWatchingWorker.start(
                applicationContext,
                appId,
                it,
                source,
                contentId,
                streamId,
                startTimestamp / 1000L,
                url,
            )
        }
    }

    fun registerWatched(
        appId: Long,
        source: String,
        contentId: String,
        streamId: String?,
        startTimestamp: Long,
        endTimestamp: Long,
        url: String?
    ) {
        checkIfIsInitialized()
        // Both timestamps are truncated to seconds, and unlike the watching calls this needs no
        // client id.
        WatchedWorker.start(
            applicationContext,
            appId,
            source,
            contentId,
            streamId,
            startTimestamp / 1000L,
            endTimestamp / 1000L,
            url
        )
    }

    fun unregisterUserWatching(appId: Long) {
        checkIfIsInitialized()
        // Skipped without a client id, like registerUserWatching.
        clientId?.let { clientId ->
            DeleteWatchingWorker.start(applicationContext, clientId, appId)
        }
    }
}
