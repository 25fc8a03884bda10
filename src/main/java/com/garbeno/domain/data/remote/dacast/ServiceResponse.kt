/*
 * Token service response, whose token ContentInfo appends to the HLS link.
 */
package com.garbeno.domain.data.remote.dacast

class ServiceResponse {
    var token:String? = null
}
