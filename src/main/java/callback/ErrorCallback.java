/*
 * Receives the exception and the http Result when an operation fails.
 */
package callback;

import http.Result;

public interface ErrorCallback {

    void onFailure(Exception exception, Result result);

}
