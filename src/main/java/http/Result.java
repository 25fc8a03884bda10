package http;

import data.DataSource;
import okhttp3.Headers;

/**
 * An HTTP response: its request, status line and headers, and its body as a DataSource.
 */
public interface Result extends DataSource {
    Request getRequest();

    int getCode();

    String getMessage();

    Headers getHeaders();
}
