/*
 * Holds one response's status code, message and OkHttp headers, all fixed at construction; only
 * the headers have a getter.
 */
package core;

import okhttp3.Headers;

/**
 * Status line and headers of an HTTP response.
 */
public class ResponseInfo {
    private final int code;
    private final String message;
    private final Headers headers;

    public ResponseInfo(int code, String message, Headers headers) {
        this.code = code;
        this.message = message;
        this.headers = headers;
    }

    public Headers getHeaders() {
        return headers;
    }
}
