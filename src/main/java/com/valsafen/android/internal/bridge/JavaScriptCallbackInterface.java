package com.valsafen.android.internal.bridge;

import callback.JsCallbackError;

/**
 * Receives the outcome of a bridge call: onSucces with the result, or onError with an error and
 * its message.
 */
public interface JavaScriptCallbackInterface<T> {

    void onSucces(T result);

    void onError(JsCallbackError error, String message);
}
