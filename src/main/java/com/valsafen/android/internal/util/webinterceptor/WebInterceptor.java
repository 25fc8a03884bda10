package com.valsafen.android.internal.util.webinterceptor;

import android.net.Uri;
import android.webkit.WebResourceResponse;

import java.io.InputStream;
import java.util.Map;

/**
 * Answers a web request of the web player natively, or returns null to let the WebView load it.
 */
public interface WebInterceptor {

    Response shouldInterceptRequest(Request request);

    interface Request {
        Uri getUri();
    }

    /**
     * The answer the WebView hands to the page.
     */
    class Response extends WebResourceResponse {
        public Response(String mimeType, String encoding, int statusCode, String reasonPhrase,
                        Map<String, String> responseHeaders, InputStream data) {
            super(mimeType, encoding, statusCode, reasonPhrase, responseHeaders, data);
        }
    }
}
