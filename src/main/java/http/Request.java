package http;

import android.net.Uri;

/**
 * A request for the body at a URI.
 */
public class Request {
    private final Uri uri;

    public Request(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
