/*
 * One subtitle track from the Dacast JSON: its language, source and name.
 */
package com.garbeno.domain.data.remote.dacast

class TextTrack {
    var language:String? = null
    var src:String? = null
    var name:String? = null
}
