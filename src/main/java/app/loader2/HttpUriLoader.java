/*
 * Loads http and https URIs by handing the request to the client's execute call. The future that
 * call returns goes back to the caller after a raw cast to a DataSource future. The ErrorCallback
 * turns the reported error and result into a LoadResult carrying status, headers, content length
 * and origin for the caller's callback.
 */
package app.loader2;

import android.text.TextUtils;

import callback.ErrorCallback;
import core.ContextHolder;
import core.LoadOrigin;
import core.Loader;
import core.ResponseInfo;
import data.DataSource;
import future.AsyncResult;
import future.ResultCallback;
import http.HttpUtil;
import http.Request;
import http.Result;

public class HttpUriLoader extends BaseLoaderFactory {
    @Override
    public AsyncResult<DataSource> load(final ContextHolder contextHolder, final Request request,
                                        final ResultCallback<Loader.LoadResult> callback) {
        // Because this is a prefix test, https also matches; other schemes return null.
        if (!request.getUri().getScheme().startsWith("http")) {
            return null;
        }

        final AsyncResult<DataSource> future = (AsyncResult<DataSource>) (AsyncResult)
                contextHolder.getClient().execute(request, new ErrorCallback() {

                    @Override
                    public void onFailure(Exception err, Result result) {
                        LoadOrigin origin = LoadOrigin.LOADED_FROM_NETWORK;
                        // This local shadows the outer request and, like responseInfo, stays null
                        // when no result came back.
                        Request request = null;
                        ResponseInfo responseInfo = null;
                        // -1 marks an unknown length; it stays -1 when there is no result, and
                        // otherwise the value comes from HttpUtil.contentLength applied to the
                        // headers.
                        long length = -1;
                        if (result != null) {
                            request = result.getRequest();
                            responseInfo =
                                    new ResponseInfo(
                                            result.getCode(),
                                            result.getMessage(),
                                            result.getHeaders());
                            length = HttpUtil.contentLength(responseInfo.getHeaders());

                            // the cache layer marks where the response was served from
                            String servedFrom = result.getHeaders().get("X-Served-From");
                            // TextUtils.equals tolerates a missing header. For example,
                            // X-Served-From: conditional-cache gives
                            // LOADED_FROM_CONDITIONAL_CACHE, while an absent header or any value
                            // other than the two checked keeps LOADED_FROM_NETWORK.
                            if (TextUtils.equals(servedFrom, "cache")) {
                                origin = LoadOrigin.LOADED_FROM_CACHE;
                            } else if (TextUtils.equals(servedFrom, "conditional-cache")) {
                                origin = LoadOrigin.LOADED_FROM_CONDITIONAL_CACHE;
                            }
                        }

                        callback.onCompleted(err, new Loader.LoadResult(result, length, origin, responseInfo, request));
                    }
                });
        return future;
    }
}
