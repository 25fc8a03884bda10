// Stand-in for the video SDK's public API type com.valsafen.android.api.contentprotection.Request (not served by any
// registry): only the members the tree calls: a content-protection
// (license or certificate) request the web player hands to the app.
package com.valsafen.android.api.contentprotection;

import java.util.HashMap;
import java.util.Map;

public class Request {

    private String url;
    private RequestMethod method = RequestMethod.GET;
    private Map<String, String> headers = new HashMap<>();
    private byte[] body = new byte[0];

    public Request(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public RequestMethod getMethod() {
        return method;
    }

    public void setMethod(RequestMethod method) {
        this.method = method;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public byte[] getBody() {
        return body;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }
}
