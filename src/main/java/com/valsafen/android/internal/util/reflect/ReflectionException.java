package com.valsafen.android.internal.util.reflect;

/**
 * A failed reflective lookup or call: a missing class, method or field, no access, or an
 * exception thrown by the called method (kept as the cause).
 */
public class ReflectionException extends Exception {

    public ReflectionException(String message) {
        super(message);
    }

    public ReflectionException(String message, Throwable cause) {
        super(message, cause);
    }
}
