package com.valsafen.android.internal.util;

/**
 * Receives a result produced later, e.g. a content protection integration registered after a
 * player was made.
 */
public interface ResultCallback<T> {

    void onResult(T result);
}
