/*
 * Caches one VideoPlaybackController per fragment class name. Each controller is built from the
 * context, tracker and geoblocking repository stored by init. If init has not run, getFor for an
 * uncached key fails on an uninitialized lateinit property. clear releases every cached controller
 * and empties the map, so the next getFor builds fresh ones.
 */
package app.attrs

import android.annotation.SuppressLint
import android.content.Context
import androidx.fragment.app.Fragment
import app.video.VideoPlaybackController
import com.garbeno.domain.data.remote.geoblocking.GeoblockingRepository

/**
 * Keeps one [VideoPlaybackController] per fragment class.
 */
@SuppressLint("StaticFieldLeak")
object VideoModelStore {
    private lateinit var context: Context
    private lateinit var videoTracker: PlaybackView
    private lateinit var geoblockingRepository: GeoblockingRepository
    private val viewModels: MutableMap<String, VideoPlaybackController> = mutableMapOf()

    /**
     * @return [VideoPlaybackController] kept for the class of the provided [Fragment], created on first use.
     */
    fun getFor(fragment: Fragment): VideoPlaybackController {
        // The key is the class name, not the instance, so a recreated or second fragment of the
        // same class gets the same controller.
        val key = fragment.javaClass.name
        return getOrCreate(key)
    }

    private fun getOrCreate(key: String) : VideoPlaybackController{
        // The first request for a key creates the controller and stores it; later requests return
        // the stored one.
        if (key in viewModels) return viewModels[key]!!
        return VideoPlaybackController(
            context = context,
            view = videoTracker,
            geoblockingRepository = geoblockingRepository
        ).also { viewModels[key] = it }
    }

    @JvmStatic
    fun init(context: Context, videoTracker: PlaybackView, geoblockingRepo: GeoblockingRepository){
        this.context = context.applicationContext
        this.videoTracker = videoTracker
        this.geoblockingRepository = geoblockingRepo
    }

    fun clear(){
        // Each controller is released before the map is emptied, so no controller stays cached
        // after release.
        viewModels.forEach { it.value.release() }
        viewModels.clear()
    }
}
