/*
 * Fetches the radio list for appId over the network and serves it through RadiosDataSource.
 * findAll switches to the IO dispatcher, then getAllRadiosFromNetwork turns the callback-based
 * APIService.getApplication call into a suspending call and maps each response radio to the domain
 * model. findAll sorts the radios by createdAt and wraps them in Result. insert, delete and clear
 * do nothing, and findById throws.
 */
package com.garbeno.domain.data.remote

import com.garbeno.domain.data.RadiosDataSource
import com.garbeno.domain.data.remote.model.Radio
import com.garbeno.domain.data.remote.model.asDomainModel
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Response

class RadiosRemoteDataSource(private val appId: Long,
                             private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO)
    : RadiosDataSource {

    private suspend fun getAllRadiosFromNetwork(): List<app.model.Radio> {
        return suspendCancellableCoroutine { continuation ->
            APIService.getApplication(appId, object : APICall<RadiosResponse, Radio> {
                override fun onSuccess(call: Call<RadiosResponse>, response: Response<RadiosResponse>, list: List<Radio>) {
                    // A missing body or radios list resumes with an empty list instead of failing,
                    // and the list callback argument is ignored.
                    continuation.resume(response.body()?.radios?.map { it.asDomainModel() } ?: listOf())
                }

                override fun onFailure(call: Call<RadiosResponse>, throwable: Throwable) {
                    // The throwable is wrapped in an Exception so the catch in findAll turns it
                    // into Result.failure.
                    continuation.resumeWithException(Exception(throwable))
                }
            })
        }
    }

    override suspend fun findAll(): Result<List<app.model.Radio>> = withContext(ioDispatcher) {
        try {
            return@withContext Result.success(getAllRadiosFromNetwork().sortedBy { it.createdAt })
        } catch (e: Exception) {
            return@withContext Result.failure(e)
        }
    }


    override suspend fun findById(id: Long): Result<app.model.Radio> {
        // This throws instead of returning Result.failure, so callers must not look up a remote
        // radio by id.
        throw RuntimeException("Remote Find By Id not available")
    }

    override suspend fun insert(vararg radios: app.model.Radio) {
        // Empty, as we're not storing the radios'
    }
    override suspend fun delete(id: Long) {
        // Empty, as we're not storing the radios'
    }

    override suspend fun clear() {
        // Empty, as we're not storing the radios'
    }
}
