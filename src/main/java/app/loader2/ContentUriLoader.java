/*
 * Loads content-scheme URIs through the context's ContentResolver. The scheme check runs on the
 * caller's thread. Opening the stream runs later on the client's reactor, and its outcome reaches
 * both the returned future and the callback.
 */
package app.loader2;

import android.content.ContentResolver;
import android.net.Uri;

import core.ContextHolder;
import core.LoadOrigin;
import core.Loader;
import data.DataSource;
import future.AsyncResult;
import future.ResultCallback;
import http.Request;
import stream.InputStreamDataSource;

import java.io.InputStream;

public class ContentUriLoader extends LocalLoader {
    @Override
    public AsyncResult<DataSource> load(final ContextHolder contextHolder, final Request request,
                                        final ResultCallback<Loader.LoadResult> callback) {
        // Because this is a prefix test, any scheme beginning with content matches; other schemes
        // get null and no callback.
        if (!request.getUri().getScheme().startsWith("content")) {
            return null;
        }

        final LoaderFuture future = new LoaderFuture();
        contextHolder.getClient().getReactor().post(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ContentResolver cr = contextHolder.getContext().getContentResolver();
                            // The request URI is parsed again from its string so the resolver
                            // receives an android.net.Uri.
                            InputStream input = cr.openInputStream(Uri.parse(request.getUri().toString()));
                            if (input == null) {
                                throw new Exception("Unable to load content stream");
                            }

                            // available() is the byte count readable without blocking and is used
                            // as the reported length; the origin is recorded as cache, with no
                            // response info or request.
                            int length = input.available();

                            InputStreamDataSource mediaBuffer =
                                    new InputStreamDataSource(contextHolder.getClient().getReactor(), input);
                            future.setResult(mediaBuffer);
                            callback
                                    .onCompleted(null, new Loader.LoadResult(mediaBuffer, length, LoadOrigin.LOADED_FROM_CACHE, null, null));
                        } catch (Exception err) {
                            future.setError(err);
                            callback.onCompleted(err, null);
                        }
                    }
                });
        return future;
    }
}
