/*
 * Base URL for the geoblocking client; Retrofit requires the trailing slash it ends with.
 */
package com.garbeno.domain.data.remote.geoblocking

internal const val GEOBLOCKING_BASE_URL = "http://geoblocking.example:8080/api/v1/"
