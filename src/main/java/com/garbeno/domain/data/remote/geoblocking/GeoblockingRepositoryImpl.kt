/*
 * Builds one Retrofit client per instance and forwards geoblocking lookups to it: init finishes
 * the OkHttp builder and creates the GeoblockingApi proxy that isStreamGeoBlocked calls.
 */
package com.garbeno.domain.data.remote.geoblocking

import app.model.Logger
import com.garbeno.domain.data.remote.RadioServer
import com.google.gson.GsonBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class GeoblockingRepositoryImpl : GeoblockingRepository {

    /**
     * Lenient mode lets Gson accept loosely formed JSON rather than reject it.
     */
    private val gson = GsonBuilder().setLenient().create()
    private val apiBuilder = Retrofit.Builder()
        .baseUrl(GEOBLOCKING_BASE_URL)
        .addConverterFactory(GsonConverterFactory.create(gson))
    private val apiClient: GeoblockingApi
    private var httpClient = OkHttpClient.Builder()

    init {
        // Connecting may take up to 30 seconds, and each read up to 60.
        httpClient = httpClient.connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
        val interceptor = HttpLoggingInterceptor { message -> Logger.log("OkHttp", message) }
        interceptor.level = HttpLoggingInterceptor.Level.NONE
        // Interceptors run in the order they are added, so RadioServer handles each request before
        // the logging interceptor.
        httpClient.addInterceptor(RadioServer)
        httpClient.addInterceptor(interceptor)
        val retrofit = apiBuilder.client(httpClient.build()).build()
        apiClient = retrofit.create(GeoblockingApi::class.java)
    }

    override suspend fun isStreamGeoBlocked(streamId: Long, ip: String?): Map<String, String> = withContext(Dispatchers.IO) {
        // Failures from the call reach the caller as exceptions.
        return@withContext apiClient.checkIfIsGeoblocked(streamId, ip)
    }

}
