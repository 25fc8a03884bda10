// Stand-in for the video SDK's public API type com.valsafen.android.api.error.ValsaFenException (not served by any
// registry): only the members the tree calls.
package com.valsafen.android.api.error;

public class ValsaFenException extends Exception {

    private final ErrorCode code;

    public ValsaFenException(ErrorCode code, String message, Exception cause) {
        super(message, cause);
        this.code = code;
    }

    public ErrorCode getCode() {
        return code;
    }
}
