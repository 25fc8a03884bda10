/*
 * Sends a finished viewing span, with start and end times, to the API in the background. start
 * writes the values under fixed keys into WorkManager input data and enqueues a one-time request.
 * doWork reads the same keys, builds a WatchedLog and posts it with a blocking call, mapping the
 * response to success or failure.
 */
package com.garbeno.domain.data.remote.workers

import android.content.Context
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.model.Logger
import com.garbeno.domain.analytics.WatchedLog
import com.garbeno.domain.data.remote.APIService

class WatchedWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    override fun doWork(): Result {
        return try {
            val appId = inputData.getLong("appId", 0L)
            // A missing source or contentId throws here, and the catch turns it into success.
            val source = inputData.getString("source")!!
            val contentId = inputData.getString("contentId")!!
            val streamId = inputData.getString("streamId")
            // Each absent timestamp defaults to the current time in whole seconds. The two
            // defaults are taken separately, so they can differ by a second.
            val startTimestamp = inputData.getLong("startTimestamp", System.currentTimeMillis() / 1000)
            val endTimestamp = inputData.getLong("endTimestamp", System.currentTimeMillis() / 1000)
            val url = inputData.getString("url")

            val watchedLog = WatchedLog(
                source,
                contentId,
                streamId,
                startTimestamp,
                endTimestamp,
                url,
            )

            // The blocking execute runs on WorkManager's background thread, not the caller's.
            val response = APIService.postVideoAnalyticsWatched(watchedLog, appId).execute()
            if (response.isSuccessful) {
                Logger.d("VAWorker", "WatchedWorker: $watchedLog")
                Result.success()
            } else {
                Logger.d("VAWorker", "WatchedWorker: FAILURE $watchedLog")
                // A failed HTTP response is reported as a failure, and the request is not retried.
                Result.failure()
            }

        } catch (e: Exception) {
            // Exceptions finish the work as successful, so it is not retried
            Logger.d("VAWorker", "WatchedWorker: exception $e")
            Result.success()
        }
    }

    companion object {

        @JvmStatic
        fun start(
            context: Context,
            appId: Long,
            source: String,
            contentId: String,
            streamId: String?,
            startTimestamp: Long,
            endTimestamp: Long,
            url: String?,
        ) {
            // Unlike the currently-watching request, no id is sent; the log is identified only by
            // the fields below.
            val data = workDataOf(
                "appId" to appId,
                "source" to source,
                "contentId" to contentId,
                "streamId" to streamId,
                "startTimestamp" to startTimestamp,
                "endTimestamp" to endTimestamp,
                "url" to url,
            )

            val workRequest = OneTimeWorkRequestBuilder<WatchedWorker>()
                .setInputData(data)
                .build()

            // Nothing deduplicates requests, so calling start twice posts the same span twice.
            WorkManager.getInstance(context).enqueue(workRequest)
        }
    }
}
