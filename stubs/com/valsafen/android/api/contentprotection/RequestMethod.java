// Stand-in for the video SDK's public API type com.valsafen.android.api.contentprotection.RequestMethod (not served by any
// registry): the HTTP methods a license request may use.
package com.valsafen.android.api.contentprotection;

public enum RequestMethod {
    GET,
    HEAD,
    POST,
    PUT,
    DELETE,
    OPTIONS,
    PATCH
}
