package com.garbeno.domain.data.remote

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The one setting that points every client built here (radios, video analytics, geoblocking and
 * dacast) at another server, e.g. a local stand-in: when the Java system property `radio.server`
 * is set (e.g. "http://127.0.0.1:8089/"), each request takes its scheme, host and port and keeps
 * its own path and query. Unset, the URLs given in the code are used as they are.
 */
object RadioServer : Interceptor {

    const val PROPERTY = "radio.server"

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val server = System.getProperty(PROPERTY)?.toHttpUrlOrNull() ?: return chain.proceed(request)
        val url = request.url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
