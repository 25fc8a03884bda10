/*
 * Process-wide holder of lazily built dependencies. init must run first: it stores the application
 * context and the id. Most properties call checkInitialized on first read and throw
 * RuntimeException if init has not run. Each value is built once and then reused, so a later init
 * does not rebuild anything already read. The radios repository and both PlaybackView trackers
 * read Preferences.currentRadioId only when first built, so a later radio change does not reach
 * them.
 */
package app.attrs

import android.annotation.SuppressLint
import android.content.Context
import app.media.PlayerController
import com.garbeno.domain.analytics.Tracker
import com.garbeno.domain.data.DefaultRadiosRepository
import com.garbeno.domain.data.RadiosRepository
import com.garbeno.domain.data.remote.geoblocking.GeoblockingRepository
import com.garbeno.domain.data.remote.geoblocking.GeoblockingRepositoryImpl
import radioapp.AppConfigs
import radioapp.Preferences

/**
 * Main entry point for accessing different dependencies.
 */
@SuppressLint("StaticFieldLeak")
object ServiceLocator {
    private lateinit var context: Context
    /**
     * checkInitialized does not test this; it relies on init setting it together with context.
     */
    private lateinit var uniqueId: String

    val radiosRepository: RadiosRepository by lazy {
        checkInitialized()
        createRadiosRepository(context)
    }

    val appConfigs: AppConfigs by lazy {
        checkInitialized()
        AppConfigs
    }

    val playerController: PlayerController by lazy {
        checkInitialized()
        PlayerController
    }

    val geoblockingRepository: GeoblockingRepository by lazy {
        checkInitialized()
        GeoblockingRepositoryImpl()
    }

    /**
     * Both trackers share the single Tracker instance, so reading either one also initializes
     * tracker.
     */
    val appVideoTracker: PlaybackView by lazy {
        checkInitialized()
        PlaybackView(
            context = context,
            radioId = Preferences.currentRadioId,
            type = PlaybackView.Kind.app,
            tracker = tracker,
        )
    }

    val chromecastVideoTracker: PlaybackView by lazy {
        checkInitialized()
        PlaybackView(
            context = context,
            radioId = Preferences.currentRadioId,
            type = PlaybackView.Kind.chromecast,
            tracker = tracker,
        )
    }

    /**
     * Tracker.init runs once, on first read, with the id passed to init.
     */
    val tracker: Tracker by lazy {
        checkInitialized()
        Tracker.init(context = context, clientId = uniqueId)
        Tracker
    }

    /**
     * This property skips checkInitialized, but reading appVideoTracker inside it still throws
     * when init has not run.
     */
    val videoModelStore: VideoModelStore by lazy {
        VideoModelStore.init(context, appVideoTracker, geoblockingRepository)
        VideoModelStore
    }

    private fun checkInitialized() {
        if (!this::context.isInitialized) throw RuntimeException("ServiceLocator not initialized. Context == null")
    }

    /**
     * Initializes the ServiceLocator with the application context and the unique id.
     */
    @JvmStatic
    fun init(context: Context, uniqueId: String) {
        ServiceLocator.context = context.applicationContext
        ServiceLocator.uniqueId = uniqueId
    }

    private fun createRadiosRepository(context: Context) = DefaultRadiosRepository.createRepository(
        appId = Preferences.currentRadioId,
        context = context,
    )
}
