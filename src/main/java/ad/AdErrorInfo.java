/*
 * Copies an AdError's message, error-type enum name and numeric error code into plain fields.
 */
package ad;

import com.google.ads.interactivemedia.v3.api.AdError;

public class AdErrorInfo {
    private String type;
    private int errorCode;
    private String message;

    public AdErrorInfo(AdError adError) {
        this.message = adError.getMessage();
        this.type = adError.getErrorType().name();
        this.errorCode = adError.getErrorCodeNumber();
    }
}
