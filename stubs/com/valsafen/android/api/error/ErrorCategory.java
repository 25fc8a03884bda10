// Stand-in for the video SDK's public API type com.valsafen.android.api.error.ErrorCategory (not served by any
// registry): the categories in the SDK's order; the error
// deserializer reads content-protection details for CONTENT_PROTECTION.
package com.valsafen.android.api.error;

public enum ErrorCategory {
    CONFIGURATION,
    SOURCE,
    SUBTITLE,
    NETWORK,
    MANIFEST,
    MEDIA,
    CONTENT_PROTECTION,
    AD;

    public static ErrorCategory fromCode(ErrorCode code) {
        return code.getCategory();
    }
}
