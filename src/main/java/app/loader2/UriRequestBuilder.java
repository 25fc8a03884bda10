/*
 * Contract for turning a Uri, a string and headers into a Request.
 */
package app.loader2;

import android.net.Uri;

import http.Request;
import http.RequestHeaders;

public interface UriRequestBuilder {

    Request buildRequest(Uri uri, String str, RequestHeaders headers);
}
