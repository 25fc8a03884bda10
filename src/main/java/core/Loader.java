package core;

import android.content.Context;

import java.lang.reflect.Type;

import data.DataSource;
import future.AsyncResult;
import future.ResultCallback;
import http.Request;
import value.ValueSource;

/**
 * Loads requests of the URI forms it knows; each method returns null for a request it does not
 * handle.
 */
public interface Loader {
    AsyncResult<Request> resolve(Context context, ContextHolder contextHolder, Request request);

    AsyncResult<DataSource> load(ContextHolder contextHolder, Request request,
                                 ResultCallback<LoadResult> callback);

    <T> ValueSource<T> loadAs(ContextHolder contextHolder, Request request, Type type);

    /**
     * A loaded body with its length (-1 when unknown), origin and, for HTTP, the response.
     */
    class LoadResult {
        public final DataSource dataSource;
        public final long length;
        public final LoadOrigin loadedFrom;
        public final ResponseInfo responseInfo;
        public final Request request;

        public LoadResult(DataSource dataSource, long length, LoadOrigin loadedFrom,
                          ResponseInfo responseInfo, Request request) {
            this.dataSource = dataSource;
            this.length = length;
            this.loadedFrom = loadedFrom;
            this.responseInfo = responseInfo;
            this.request = request;
        }
    }
}
