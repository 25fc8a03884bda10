package com.valsafen.android.internal.util;

import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the web player serialises them: ISO 8601 text (JSON.stringify of a Date, or an HLS
 * date-range attribute), with or without milliseconds.
 */
public final class InternalConstants {

    public static final int DATE_FLAG = 1;

    private static final String[] DATE_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ssXXX"
    };

    private InternalConstants() {
    }

    public static Date parseDate(String text) throws ParseException {
        ParseException failure = null;
        for (String pattern : DATE_PATTERNS) {
            try {
                return new SimpleDateFormat(pattern, Locale.US).parse(text);
            } catch (ParseException e) {
                failure = e;
            }
        }
        throw failure;
    }

    /** Null when the text is not a date. */
    public static Date parseDateOrNull(String text) {
        try {
            return parseDate(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** The date of an event sent by the web player; now when it carries none. */
    public static Date getTimestamp(JSONObject event) {
        Date date = parseDateOrNull(event.optString("date"));
        return date != null ? date : new Date();
    }
}
