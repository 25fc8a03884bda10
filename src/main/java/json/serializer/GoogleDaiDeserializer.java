/*
 * Gson deserializer for GoogleDaiConfiguration. It requires an "availabilityType" string, maps it
 * through StreamType.from, and parses the object with a static plain Gson into the live or the VOD
 * subclass. A missing field, an unrecognised value or a StreamType without a case each end in
 * JsonParseException.
 */
package json.serializer;

import com.google.gson.JsonParseException;
import com.valsafen.android.api.source.ssai.GoogleDaiConfiguration;
import com.valsafen.android.api.source.ssai.StreamType;
import com.valsafen.android.api.source.ssai.dai.GoogleDaiLiveConfiguration;
import com.valsafen.android.api.source.ssai.dai.GoogleDaiVodConfiguration;

import java.lang.reflect.Type;

class GoogleDaiDeserializer implements com.google.gson.JsonDeserializer {

    private static com.google.gson.Gson gson = new com.google.gson.Gson();

    @Override
    public Object deserialize(com.google.gson.JsonElement json, Type typeOfT, com.google.gson.JsonDeserializationContext context)
            throws JsonParseException {

        GoogleDaiConfiguration result;

        // Checked first so that a missing key gives a clear message instead of a
        // NullPointerException from get(...).getAsString().
        if (!json.getAsJsonObject().has("availabilityType")) {
            throw new JsonParseException("AvailabilityType does not exist");
        }

        StreamType streamType = StreamType.from(json.getAsJsonObject().get("availabilityType").getAsString());

        if (streamType == null) {
            throw new JsonParseException("StreamType does not exist");
        }

        switch (streamType) {
            // A further StreamType constant reaches the default branch.
            case LIVE:
                result = gson.fromJson(json, GoogleDaiLiveConfiguration.class);
                break;
            case VOD:
                result = gson.fromJson(json, GoogleDaiVodConfiguration.class);
                break;
            default:
                throw new JsonParseException("Deserializer NOT implemented");
        }

        return result;
    }

}
