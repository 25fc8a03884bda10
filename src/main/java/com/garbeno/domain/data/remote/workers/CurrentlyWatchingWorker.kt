/*
 * Reports to the API in the background that a piece of content is being watched. start packs the
 * values into WorkManager input data and enqueues a one-time request. doWork later reads the same
 * keys back, builds a CurrentlyWatchingLog and posts it synchronously. The keys written in start
 * and read in doWork must stay identical.
 */
package com.garbeno.domain.data.remote.workers

import android.content.Context
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.model.Logger
import com.garbeno.domain.analytics.CurrentlyWatchingLog
import com.garbeno.domain.data.remote.APIService

class CurrentlyWatchingWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    override fun doWork(): Result {
        return try {
            // A missing id, source or contentId throws here; the catch below turns that into
            // success.
            val id = inputData.getString("id")!!
            // An absent appId is read as 0.
            val appId = inputData.getLong("appId", 0L)
            val source = inputData.getString("source")!!
            val contentId = inputData.getString("contentId")!!
            val streamId = inputData.getString("streamId")
            // An absent start time defaults to now in whole seconds, for example 12,345 ms becomes
            // 12.
            val startTimestamp =
                inputData.getLong("startTimestamp", (System.currentTimeMillis() / 1000))
            val url = inputData.getString("url")

            val currentlyWatchingLog =
                CurrentlyWatchingLog(id, source, contentId, streamId, startTimestamp, url)

            // execute blocks, which is acceptable here because doWork already runs off the main
            // thread.
            val response =
                APIService.postVideoAnalyticsCurrentlyWatching(currentlyWatchingLog, appId)
                    .execute()


            if (response.isSuccessful) {
                Logger.d("VAWorker", "CurrentlyWatching $currentlyWatchingLog")
                Result.success()
            } else {
                Logger.d("VAWorker", "WatchedWorker: FAILURE $currentlyWatchingLog")
                // A non-successful HTTP response ends the work as failed, and WorkManager does not
                // retry a failed result.
                Result.failure()
            }
        } catch (e: Exception) {
            // Exceptions finish the work as successful, so it is not retried
            Logger.d("VAWorker", "CurrentlyWatching: Exception: $e")
            Result.success()
        }
    }

    companion object {
        @JvmStatic
        fun start(
            context: Context,
            appId: Long,
            id: String,
            source: String,
            contentId: String,
            streamId: String?,
            startTimestamp: Long,
            url: String?,
        ) {
            // The nullable streamId and url may be stored as null, and reading them back gives
            // null.
            val data = workDataOf(
                "id" to id,
                "appId" to appId,
                "source" to source,
                "contentId" to contentId,
                "streamId" to streamId,
                "startTimestamp" to startTimestamp,
                "url" to url,
            )

            val workRequest = OneTimeWorkRequestBuilder<CurrentlyWatchingWorker>()
                .setInputData(data)
                .build()

            // Each call enqueues a separate request with no constraints or unique name, so
            // repeated calls post repeatedly.
            WorkManager.getInstance(context).enqueue(workRequest)
        }
    }
}
