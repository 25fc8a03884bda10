// Stand-in for the video SDK's public API type com.valsafen.android.api.error.ContentProtectionException (not served by any
// registry): only the members the tree calls.
package com.valsafen.android.api.error;

public class ContentProtectionException extends ValsaFenException {

    private final String url;
    private final int status;
    private final String statusText;
    private final String response;
    private final int systemCode;

    public ContentProtectionException(ErrorCode code, String message, Exception cause, String url,
                                      int status, String statusText, String response, int systemCode) {
        super(code, message, cause);
        this.url = url;
        this.status = status;
        this.statusText = statusText;
        this.response = response;
        this.systemCode = systemCode;
    }

    public String getUrl() {
        return url;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getResponse() {
        return response;
    }

    public int getSystemCode() {
        return systemCode;
    }
}
