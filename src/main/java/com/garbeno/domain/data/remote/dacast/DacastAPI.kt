/*
 * Retrofit calls that fetch the Dacast JSON and token responses from full URLs passed in on each
 * call.
 */
package com.garbeno.domain.data.remote.dacast

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface DacastAPI {

    @GET
    suspend fun getJSON(@Url url: String): Response<JsonResponse>

    @GET
    suspend fun getService(@Url url: String): Response<ServiceResponse>

}
