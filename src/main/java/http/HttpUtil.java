package http;

import okhttp3.Headers;

public final class HttpUtil {
    private HttpUtil() {}

    /**
     * The Content-Length header as a number, or -1 when it is missing or not a number.
     */
    public static long contentLength(Headers headers) {
        String value = headers.get("Content-Length");
        if (value == null) {
            return -1;
        }
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
