/*
 * Gson deserializer for SsaiDescription. It requires an "integration" string and maps it through
 * SsaiIntegration.from. VELNODEX is parsed with a static plain Gson. GOOGLE_DAI goes through
 * JsonHelper.fromJson, whose Gson holds the exact-type GoogleDaiDeserializer that then picks the
 * live or the VOD subclass.
 */
package json.serializer;

import com.google.gson.JsonParseException;
import com.valsafen.android.api.source.ssai.GoogleDaiConfiguration;
import com.valsafen.android.api.source.ssai.SsaiDescription;
import com.valsafen.android.api.source.ssai.SsaiIntegration;
import com.valsafen.android.api.source.ssai.VelnoDexDescription;

import java.lang.reflect.Type;

class SsaiDeserializer implements com.google.gson.JsonDeserializer {

    private static com.google.gson.Gson gson = new com.google.gson.Gson();

    @Override
    public Object deserialize(com.google.gson.JsonElement json, Type typeOfT, com.google.gson.JsonDeserializationContext context)
            throws JsonParseException {

        SsaiDescription result;

        if (!json.getAsJsonObject().has("integration")) {
            throw new JsonParseException("Integration does not exist");
        }

        SsaiIntegration ssaiIntegration = SsaiIntegration.from(json.getAsJsonObject().get("integration").getAsString());

        if (ssaiIntegration == null) {
            throw new JsonParseException("SSAI Integration does not exist");
        }

        switch (ssaiIntegration) {
            case VELNODEX:
                result = gson.fromJson(json, VelnoDexDescription.class);
                break;
            case GOOGLE_DAI:
                // The plain gson would build GoogleDaiConfiguration by reflection and skip the
                // live or VOD choice, so the object is re-parsed from its string form.
                result = JsonHelper.fromJson(json.getAsJsonObject().toString(), GoogleDaiConfiguration.class);
                break;
            default:
                throw new JsonParseException("Deserializer NOT implemented");
        }

        return result;

    }
}
