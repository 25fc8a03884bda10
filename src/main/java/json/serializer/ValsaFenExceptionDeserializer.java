/*
 * Turns a JSON error object into a ValsaFenException, or a ContentProtectionException for the
 * content protection category. The cause is resolved first, recursing for nested errors. Code and
 * message are then read through JsonReader on the object's string form, and the category derived
 * from the code selects the exception type.
 */
package json.serializer;

import com.google.gson.JsonParseException;
import com.valsafen.android.api.error.ContentProtectionException;
import com.valsafen.android.api.error.ErrorCategory;
import com.valsafen.android.api.error.ErrorCode;
import com.valsafen.android.api.error.ValsaFenException;

import java.lang.reflect.Type;

import json.JsonReader;
import com.google.gson.JsonObject;

public class ValsaFenExceptionDeserializer implements com.google.gson.JsonDeserializer {

    public ValsaFenException deserializeException(com.google.gson.JsonElement json, com.google.gson.JsonDeserializationContext context) throws JsonParseException {

        Exception cause = null;
        JsonObject jsonObjectException = json.getAsJsonObject();

        // A cause with code and category is read recursively as another ValsaFenException. One
        // with only a message becomes a plain Exception; otherwise there is no cause.
        JsonObject jsonObjectCause = jsonObjectException.getAsJsonObject("cause");
        if (jsonObjectCause != null) {
            if ((jsonObjectCause.has("code")) && (jsonObjectCause.has("category"))) {
                // Nested causes are read depth first, so a chain of three error objects that each
                // have a code and a category yields three linked exceptions.
                cause = deserializeException(jsonObjectCause, context);
            } else if (jsonObjectCause.has("message")) {
                cause = new Exception(jsonObjectCause.get("message").getAsString());
            }
        }

        // The object is re-serialised so that its fields can be read through JsonReader's
        // string-based accessors.
        JsonReader jsonReader = new JsonReader(jsonObjectException.toString());

        // The category is derived from this code, so the numeric code alone decides which
        // exception class is built.
        ErrorCode errorCode = ErrorCode.fromId(jsonReader.getInt("code"));

        String message = jsonReader.getString("message");


        // CONTENT_PROTECTION carries content protection details
        switch (ErrorCategory.fromCode(errorCode)) {
            case CONTENT_PROTECTION:
                // url, statusText and response are optional and become null when absent, while
                // status and systemCode are read without a presence check.
                String errorUrl = (jsonReader.has("url") ? jsonReader.getString("url") : null);
                int statusCode = jsonReader.getInt("status");
                String statusMessage = (jsonReader.has("statusText") ? jsonReader.getString("statusText") : null);
                String response = (jsonReader.has("response") ? jsonReader.getString("response") : null);
                int systemCode = jsonReader.getInt("systemCode");
                return new ContentProtectionException(errorCode, message, cause, errorUrl, statusCode, statusMessage, response, systemCode);
            case CONFIGURATION:
            case SOURCE:
            case SUBTITLE:
            case NETWORK:
            case MANIFEST:
            case MEDIA:
            case AD:
                return new ValsaFenException(errorCode, message, cause);
            // Other categories are rejected, so a new ErrorCategory constant needs a case here.
            default:
                throw new JsonParseException("Can't parse the error.");
        }

    }

    @Override
    public Object deserialize(com.google.gson.JsonElement json, Type typeOfT, com.google.gson.JsonDeserializationContext context) throws JsonParseException {
        return deserializeException(json, context);
    }
}
