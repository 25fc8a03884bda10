package com.garbeno.domain.data.remote.geoblocking

import retrofit2.http.GET
import retrofit2.http.Query

interface GeoblockingApi {

    /**
     * Relative path resolved against GEOBLOCKING_BASE_URL; both arguments go in the query string,
     * and a null ip is left out.
     */
    @GET("geoblocking")
    suspend fun checkIfIsGeoblocked(@Query("streamId") streamId: Long, @Query("ip") ip: String?): Map<String, String>

}
