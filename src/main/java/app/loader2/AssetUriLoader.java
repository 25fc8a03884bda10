package app.loader2;

import android.content.Context;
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

public class AssetUriLoader extends LocalLoader {
    @Override
    public AsyncResult<DataSource> load(final ContextHolder contextHolder, final Request request,
                                        final ResultCallback<Loader.LoadResult> callback) {
        final String url = request.getUri().toString();
        if (!url.startsWith("file:///android_asset/")) {
            // Any other URL gets null instead of a future, and the callback is never called.
            return null;
        }

        final LoaderFuture future = new LoaderFuture();
        contextHolder.getClient().getReactor().post(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            InputStream input = openAssetStream(contextHolder.getContext(), request.getUri().toString());
                            if (input == null) {
                                // A null stream becomes an exception, so both the future and the
                                // callback see a failure.
                                throw new Exception("Unable to load content stream");
                            }

                            // available() counts the bytes readable without blocking, and that
                            // count is passed on as the content length.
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

    protected InputStream openAssetStream(Context context, String url) throws Exception {
        // asset paths are relative to the assets root, without the android_asset prefix
        url = Uri.parse(url).getPath().replaceFirst("^/android_asset/", "");

        return context.getAssets().open(url);
    }

}
