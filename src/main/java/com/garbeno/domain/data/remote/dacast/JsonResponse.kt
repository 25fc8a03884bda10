/*
 * Dacast JSON body, where each field is nullable and defaults to null.
 */
package com.garbeno.domain.data.remote.dacast

class JsonResponse {
    var hls:String? = null
    var stream: JsonResponseStream? = null
    var theme: JsonResponseTheme? = null
    var subtitles: ArrayList<TextTrack>? = null
}
