// Stand-in for the video SDK's public API type com.valsafen.android.api.cast.chromecast.CastError
// (no registry serves the SDK): the last casting error the web player reported.
package com.valsafen.android.api.cast.chromecast;

public class CastError {

    private final String errorCode;
    private final String description;

    public CastError(String errorCode, String description) {
        this.errorCode = errorCode;
        this.description = description;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getDescription() {
        return description;
    }
}
