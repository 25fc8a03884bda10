package com.garbeno.domain.data.remote

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Signs every radios API request with the app's key in the X-Authorization header.
 */
class RadiosOkHttpInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header(RadiosApi.X_AUTHORIZATION_TAG, RadiosApi.API_KEY)
                .build()
        )
}
