/*
 * Gson deserializer for TypedSource, registered only when JsonHelper is asked for typed sources.
 * It reads an optional "integration" string through IntegrationId.fromIntegrationId and re-parses
 * the same JSON through JsonHelper.fromJsonTyped with typed sources turned off.
 */
package json.serializer;

import com.google.gson.JsonParseException;
import com.valsafen.android.api.source.TypedSource;
import com.valsafen.android.api.source.valsatec.ValsaTecSource;

import java.lang.reflect.Type;

import agama.bridge.IntegrationId;

class TypedSourceDeserializer implements com.google.gson.JsonDeserializer {

    @Override
    public Object deserialize(com.google.gson.JsonElement json, Type typeOfT, com.google.gson.JsonDeserializationContext context)
            throws JsonParseException {
        if (json.getAsJsonObject().has("integration")) {
            IntegrationId integrationId = IntegrationId.fromIntegrationId(json.getAsJsonObject().get("integration").getAsString());
            if (integrationId != null) {
                switch (integrationId) {
                    case NONE:
                        // Parsed with withTypedSource false, so this deserializer is not registered
                        // again and cannot recurse.
                        return JsonHelper.fromJsonTyped(json.toString(), TypedSource.class, false);
                    case VALSATEC:
                        return JsonHelper.fromJsonTyped(json.toString(), ValsaTecSource.class, false);
                    default:
                        throw new JsonParseException("Deserializer NOT implemented");
                }
            }
        }
        // A missing key and an unrecognised integration value both fall through to the base
        // TypedSource parse instead of failing.
        return JsonHelper.fromJsonTyped(json.toString(), TypedSource.class, false);
    }
}
