/*
 * Loader whose three methods all return null, so a subclass overrides only the operations it
 * handles and inherits null for the rest; HttpUriLoader, for instance, overrides load alone, while
 * DefaultLoaderFactory and FallbackLoader add nothing.
 */
package app.loader2;

import android.content.Context;

import java.lang.reflect.Type;

import core.ContextHolder;
import core.Loader;
import data.DataSource;
import future.AsyncResult;
import future.ResultCallback;
import http.Request;
import value.ValueSource;

public class BaseLoaderFactory implements Loader {
    @Override
    public AsyncResult<Request> resolve(Context context, ContextHolder contextHolder, Request request) {
        return null;
    }

    @Override
    public AsyncResult<DataSource> load(ContextHolder contextHolder, Request request,
                                        ResultCallback<Loader.LoadResult> callback) {
        return null;
    }

    @Override
    public <T> ValueSource<T> loadAs(ContextHolder contextHolder, Request request,
                                     Type type) {
        return null;
    }
}
