/*
 * Holds a content-protection response as passed to the constructor: the request it answers, the
 * URL, status code and text, the headers and the raw body.
 */
package com.valsafen.android.internal.contentprotection;

import com.valsafen.android.api.contentprotection.Request;
import com.valsafen.android.api.contentprotection.Response;

import java.util.Map;

/**
 * The answer to a content-protection request, as the web player reports it.
 */
public class ResponseImpl implements Response {

    private final Request request;
    private final String url;
    private final int status;
    private final String statusText;
    private final Map<String, String> headers;
    private final byte[] body;

    public ResponseImpl(Request request, String url, int status, String statusText,
                        Map<String, String> headers, byte[] body) {
        // References are stored as given, so the headers map and the body array are shared with
        // the caller, and later changes to them show here.
        this.request = request;
        this.url = url;
        this.status = status;
        this.statusText = statusText;
        this.headers = headers;
        this.body = body;
    }
}
