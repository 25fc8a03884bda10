package ad;

import com.google.ads.interactivemedia.v3.api.AdError;

public class AdErrorInfo {
    private String type;
    private int errorCode;
    private String message;

    /**
     * The error type is stored as its enum constant's name.
     */
    public AdErrorInfo(AdError e) {
        this.message = e.getMessage();
        this.type = e.getErrorType().name();
        this.errorCode = e.getErrorCodeNumber();
    }
}
