/*
 * Loads file-scheme URIs as a FileDataSource built on the client's reactor. load checks the
 * scheme, posts the work and returns a private future. The posted task completes that future and
 * also sends the same result or error to the callback.
 */
package app.loader2;

import java.io.File;
import java.net.URI;

import core.ContextHolder;
import core.LoadOrigin;
import core.Loader;
import data.DataSource;
import data.FileDataSource;
import future.AsyncResult;
import future.ResultCallback;
import future.SettableAsyncResult;
import http.Request;

public class FileUriLoader extends LocalLoader {
    @Override
    public AsyncResult<DataSource> load(final ContextHolder contextHolder, final Request request,
                                        final ResultCallback<Loader.LoadResult> callback) {

        // Non-file schemes get null and no callback.
        if (!request.getUri().getScheme().startsWith("file")) {
            return null;
        }

        final FileFuture future = new FileFuture();

        contextHolder.getClient().getReactor().post(new Runnable() {
            @Override
            public void run() {
                try {
                    // File(URI) throws IllegalArgumentException unless the URI is absolute,
                    // hierarchical and uses the file scheme; the error goes to both the future and
                    // the callback.
                    File file = new File(URI.create(request.getUri().toString()));

                    FileDataSource mediaBuffer = new FileDataSource(contextHolder.getClient().getReactor(), file);
                    future.setResult(mediaBuffer);
                    // File.length() returns a long, so a file over 2147483647 bytes wraps when
                    // cast to int, and a missing file reports 0. Unlike the asset and content
                    // loaders, this passes the request into the result.
                    callback.onCompleted(null, new Loader.LoadResult(mediaBuffer, (int) file.length(),
                            LoadOrigin.LOADED_FROM_CACHE, null, request));
                } catch (Exception err) {
                    future.setError(err);
                    callback.onCompleted(err, null);
                }
            }
        });
        return future;
    }

    private static final class FileFuture extends SettableAsyncResult<DataSource> {
    }
}
