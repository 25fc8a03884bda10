/*
 * Base URLs for the Dacast JSON and token service requests.
 */
package com.garbeno.domain.data.remote.dacast

internal const val DACAST_JSON_URL_BASE = "https://json.dacast.com/b/"
internal const val DACAST_SERVICE_URL_BASE = "https://services.dacast.com/token/i/b/"
