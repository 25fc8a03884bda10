package com.valsafen.android.internal.bridge;

import callback.JsCallbackError;

/**
 * Receives the outcome of a bridge call: onSuccess with the result, or onError with an error and
 * its message.
 */
public interface JavaScriptCallbackInterface<T> {

    void onSuccess(T result);

    void onError(JsCallbackError error, String message);
}
