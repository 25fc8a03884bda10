package core;

import android.content.Context;
import android.os.Handler;

import callback.ErrorCallback;
import future.AsyncResult;
import http.Request;
import http.Result;

/**
 * Owns the Context and the client that loaders work through.
 */
public interface ContextHolder {
    Context getContext();

    Client getClient();

    /**
     * Runs loading work: posts tasks to its reactor thread and executes HTTP requests.
     */
    interface Client {
        Handler getReactor();

        AsyncResult<Result> execute(Request request, ErrorCallback callback);
    }
}
