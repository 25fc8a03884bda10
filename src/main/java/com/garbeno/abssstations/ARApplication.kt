package com.garbeno.abssstations

import android.content.Context
import android.text.TextUtils
import app.attrs.ServiceLocator
import app.model.Logger
import java.util.UUID
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import androidx.work.Configuration

class ARApplication : MultiDexApplication(), Configuration.Provider {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()

        instance = this

        // Set a unique id
        val sharedPref = getSharedPreferences("abss", Context.MODE_PRIVATE)
        var uniqueId = sharedPref.getString("unique_id", null)
        // Both a missing and an empty stored value count as absent, so a new id is generated and
        // kept for later launches.
        if (TextUtils.isEmpty(uniqueId)) {
            uniqueId = UUID.randomUUID().toString()
            sharedPref.edit().putString("unique_id", uniqueId).apply()
        }

        Logger.debug("VideoController", "ARApplication onCreate with uniqueId: $uniqueId")

        // Now call init

        ServiceLocator.init(applicationContext, uniqueId!!)
    }

    /**
     * WorkManager starts on demand with this configuration: it runs the analytics workers in the
     * app's own process.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setDefaultProcessName(packageName).build()

    companion object {
        private var instance: ARApplication? = null

        fun getInstance(): ARApplication {
            // Throws if called before onCreate has stored the instance.
            return instance!!
        }
    }

    override fun onTerminate() {
        super.onTerminate()
        Logger.debug("VideoController", "ARApplication onTerminate")
        ServiceLocator.videoModelStore.clear()
        ServiceLocator.appVideoTracker.stop()
        ServiceLocator.chromecastVideoTracker.stop()
    }

}
