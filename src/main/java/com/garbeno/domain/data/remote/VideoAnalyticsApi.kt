/*
 * Retrofit endpoints that send video analytics for an appId. A currently-watching log can be
 * posted and deleted by its id, and a watched log can be posted. Each returns Call<Void>, so only
 * the response status is available.
 */
package com.garbeno.domain.data.remote

import com.garbeno.domain.analytics.CurrentlyWatchingLog
import com.garbeno.domain.analytics.WatchedLog
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path

internal interface VideoAnalyticsApi {

    /**
     * appId fills the path, and the log goes in the request body.
     */
    @POST("apps/{appId}/analytics/currently_watching")
    fun postCurrentlyWatching(@Path(value = "appId") appId: Long,
                              @Body log: CurrentlyWatchingLog): Call<Void>

    @DELETE("apps/{appId}/analytics/currently_watching/{id}")
    fun deleteCurrentlyWatching(@Path(value = "appId") appId: Long,
                              @Path(value = "id") id: String): Call<Void>

    @POST("apps/{appId}/analytics/watched")
    fun postWatched(@Path(value = "appId") appId: Long,
                              @Body log: WatchedLog): Call<Void>
}
