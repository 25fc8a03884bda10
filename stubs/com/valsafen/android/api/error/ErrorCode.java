// Stand-in for the video SDK's public API type com.valsafen.android.api.error.ErrorCode (not served by any
// registry): a few codes with their numeric ids and categories.
package com.valsafen.android.api.error;

public enum ErrorCode {
    CONFIGURATION_ERROR(1000, ErrorCategory.CONFIGURATION),
    SOURCE_INVALID(2000, ErrorCategory.SOURCE),
    SUBTITLE_LOAD_ERROR(3000, ErrorCategory.SUBTITLE),
    NETWORK_TIMEOUT(4000, ErrorCategory.NETWORK),
    MANIFEST_LOAD_ERROR(5000, ErrorCategory.MANIFEST),
    MEDIA_DECODE_ERROR(6000, ErrorCategory.MEDIA),
    CONTENT_PROTECTION_ERROR(7000, ErrorCategory.CONTENT_PROTECTION),
    AD_ERROR(8000, ErrorCategory.AD);

    private final int id;
    private final ErrorCategory category;

    ErrorCode(int id, ErrorCategory category) {
        this.id = id;
        this.category = category;
    }

    public int getId() {
        return id;
    }

    public ErrorCategory getCategory() {
        return category;
    }

    /** Null for an unknown id. */
    public static ErrorCode fromId(int id) {
        for (ErrorCode code : values()) {
            if (code.id == id) {
                return code;
            }
        }
        return null;
    }
}
