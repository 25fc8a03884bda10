package com.valsafen.android.internal;

/**
 * The player could not set up or enter full screen; it then runs without it. Unchecked: the
 * player catches it around calls that do not declare it.
 */
public class FullScreenException extends RuntimeException {
}
