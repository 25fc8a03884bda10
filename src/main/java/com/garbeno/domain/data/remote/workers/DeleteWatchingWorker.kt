/*
 * Deletes a currently-watching record on the API in the background. start stores the id and appId
 * as input data and enqueues a one-time request. doWork reads them back and sends a blocking
 * delete call, then reports the outcome as a work result.
 */
package com.garbeno.domain.data.remote.workers

import android.content.Context
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.model.Logger
import com.garbeno.domain.data.remote.APIService

class DeleteWatchingWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    override fun doWork(): Result {
        return try {
            // Unlike in start, the id is read as nullable here and passed on as is.
            val id = inputData.getString("id")
            // If appId is absent, it is read as 0.
            val appId = inputData.getLong("appId", 0L)

            val response = APIService.deleteVideoAnalyticsCurrentlyWatching(id, appId).execute()
            if (response.isSuccessful) {
                Logger.d("VAWorker", "DeleteWatchingWorker: $id, appId: $appId")
                Result.success()
            } else {
                Logger.d("VAWorker", "DeleteWatchingWorker: FAILURE: $id, appId: $appId")
                // An unsuccessful response marks the work as failed, so it is not run again.
                Result.failure()
            }
        } catch (e: Exception) {
            // Exceptions finish the work as successful, so it is not retried
            Logger.d("VAWorker", "DeleteWatchingWorker: Exception: $e")
            Result.success()
        }
    }

    companion object {
        @JvmStatic
        fun start(
            context: Context,
            id: String,
            appId: Long,
        ) {
            val data = workDataOf("id" to id, "appId" to appId)

            val workRequest = OneTimeWorkRequestBuilder<DeleteWatchingWorker>()
                .setInputData(data)
                .build()

            // Every call adds a new request, and calls are not merged or deduplicated.
            WorkManager.getInstance(context).enqueue(workRequest)
        }
    }
}
