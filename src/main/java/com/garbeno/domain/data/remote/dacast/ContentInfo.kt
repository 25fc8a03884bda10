/*
 * Builds playback values from a Dacast JSON response and a token response, appending the token to
 * the HLS link.
 */
package com.garbeno.domain.data.remote.dacast

class ContentInfo(json: JsonResponse,
                  service : ServiceResponse,
                  adUrl: String?) {

    var m3u8Link : String
    var posterLink : String?
    var adUrl : String? = null
    var textTracks : ArrayList<TextTrack>?

    init{
        m3u8Link = json.hls + service.token
        this.textTracks = json.subtitles
        // Construction throws if the JSON has no stream.
        this.posterLink = json.stream!!.splash
        this.adUrl = adUrl
    }

}
