/*
 * Copies the attributes of a date range cue from its JSON form onto a DateRangeCueImpl, both at
 * creation and on update. Each attribute is read with a default, so absent keys do not throw. Only
 * an unparseable endDate raises ParseException, and that stops the attributes after it from being
 * applied. Base64 text becomes byte arrays, and a per-entry "type" tag decides the type of each
 * custom attribute.
 */
package com.valsafen.android.internal.player.texttrack.cue;

import android.util.Base64;

import com.valsafen.android.internal.util.InternalConstants;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class DateRangeParser {
    private static final String TAG = "DateRangeParser";

    public static final int UNSET_VALUE = 0;

    public static void applyAttributes(JSONObject jsonObject, DateRangeCueImpl dateRangeCue) throws ParseException {
        // Set first and unconditionally, so it is updated even when the endDate parse below
        // throws.
        dateRangeCue.setAttributeClass(jsonObject.optString("class", null));
        String endDate = jsonObject.optString("endDate", null);
        if (endDate != null) {
            dateRangeCue.setEndDate(InternalConstants.parseDate(endDate));
        }

        // NaN marks a missing or non-numeric value; only a real number overwrites the stored one.
        Double duration = jsonObject.optDouble("duration", Double.NaN);
        if (!duration.isNaN()) {
            dateRangeCue.setDuration(duration);
        }
        Double plannedDuration = jsonObject.optDouble("plannedDuration", Double.NaN);
        if (!plannedDuration.isNaN()) {
            dateRangeCue.setPlannedDuration(plannedDuration);
        }

        // An absent key means false, so an update without it resets the flag.
        dateRangeCue.setEndOnNext(jsonObject.optBoolean("endOnNext", false));

        // A missing, empty or malformed value yields null and clears the stored array.
        dateRangeCue.setScte35Cmd(decodeBase64(jsonObject.optString("scte35Cmd", null)));
        dateRangeCue.setScte35In(decodeBase64(jsonObject.optString("scte35In", null)));
        dateRangeCue.setScte35Out(decodeBase64(jsonObject.optString("scte35Out", null)));

        JSONObject customAttributesJSON = jsonObject.optJSONObject("customAttributes");
        // Stays null when there is no "customAttributes" object; the cue turns that into a wrapper
        // with no entries.
        Map<String, Object> customAttributes = null;
        if (customAttributesJSON != null) {
            customAttributes = new HashMap<>();

            Iterator<String> iterator = customAttributesJSON.keys();
            while (iterator.hasNext()) {
                String customAttributeKey = iterator.next();
                JSONObject customAttributeJSON = customAttributesJSON.optJSONObject(customAttributeKey);
                // Entries that are not objects, have no "type", or carry an unknown type are
                // skipped.
                if (customAttributeJSON == null) {
                    continue;
                }
                String type = customAttributeJSON.optString("type", null);
                if (type == null) {
                    continue;
                }
                switch (type) {
                    case "daterange-ca-type_number":
                        // The single-argument optDouble gives NaN when "value" is missing or not
                        // numeric, so such an entry is dropped.
                        Double numberValue = customAttributeJSON.optDouble("value");
                        if (!numberValue.isNaN()) {
                            customAttributes.put(customAttributeKey, numberValue);
                        }
                        break;
                    case "daterange-ca-type_string":
                        String stringValue = customAttributeJSON.optString("value", null);
                        if (stringValue != null) {
                            customAttributes.put(customAttributeKey, stringValue);
                        }
                        break;
                    case "daterange-ca-type_arraybuffer":
                        stringValue = customAttributeJSON.optString("value", null);
                        if (stringValue != null) {
                            customAttributes.put(customAttributeKey, decodeBase64(stringValue));
                        }
                        break;
                }
            }
        }
        dateRangeCue.setCustomAttributes(customAttributes);
    }

    /**
     * Null and empty strings return null at once; otherwise Android's decoder runs with DEFAULT
     * flags, and its IllegalArgumentException on malformed input becomes null.
     */
    private static byte[] decodeBase64(String value) {
        if (value == null || value.isEmpty()) {
            return null;
        } else {
            try {
                return Base64.decode(value, Base64.DEFAULT);
            } catch (IllegalArgumentException e) {
                // Not a valid Base64 string
            }
            return null;
        }
    }
}
