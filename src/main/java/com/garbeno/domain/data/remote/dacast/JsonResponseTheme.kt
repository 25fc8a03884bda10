/*
 * Theme part of the Dacast JSON, holding an optional watermark.
 */
package com.garbeno.domain.data.remote.dacast

class JsonResponseTheme {
    var watermark: JsonResponseWatermark? = null
}
