/*
 * Holds the splash link that ContentInfo uses as the poster.
 */
package com.garbeno.domain.data.remote.dacast

class JsonResponseStream {
    var splash: String? = null
}
