/*
 * Gson deserializer for ValsaTecSource. It reads the incoming element as an object, picks one of
 * two Builder constructors, then applies each optional key in turn before calling build.
 */
package json.serializer;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.valsafen.android.api.source.valsatec.ValsaTecAssetType;
import com.valsafen.android.api.source.valsatec.ValsaTecExternalId;
import com.valsafen.android.api.source.valsatec.ValsaTecPingConfiguration;
import com.valsafen.android.api.source.valsatec.ValsaTecSource;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Rebuilds a ValsaTecSource through its Builder: from assetIds when present, else from
 * externalId; the other fields only when present, so the builder's defaults stay otherwise.
 */
class ValsaTecSourceDeserializer implements JsonDeserializer<ValsaTecSource> {

    /**
     * A plain Gson with no registered adapters, shared by every call. Nested values such as the id
     * array, external id, parameter map and ping are read by its default reflection, not through
     * the context handed to deserialize.
     */
    private static Gson gson = new Gson();

    @Override
    public ValsaTecSource deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // getAsJsonObject throws IllegalStateException when the element is not a JSON object, for
        // example an array or a primitive.
        JsonObject jsonObject = json.getAsJsonObject();

        ValsaTecSource.Builder builder;
        if (jsonObject.has("assetIds")) {
            builder = new ValsaTecSource.Builder(gson.fromJson(jsonObject.get("assetIds"), String[].class));
        } else {
            // When neither assetIds nor externalId is present, get returns null and Gson's
            // fromJson yields null, so the Builder is handed null.
            builder = new ValsaTecSource.Builder(gson.fromJson(jsonObject.get("externalId"), ValsaTecExternalId.class));
        }
        if (jsonObject.has("assetType")) {
            builder.assetType(ValsaTecAssetType.from(jsonObject.get("assetType").getAsString()));
        }
        if (jsonObject.has("contentProtected")) {
            builder.contentProtected(jsonObject.get("contentProtected").getAsBoolean());
        }
        if (jsonObject.has("parameters")) {
            // The anonymous TypeToken subclass keeps the Map<String, String> type arguments, which
            // a plain Class literal cannot carry.
            Map<String, String> parameters = gson.fromJson(jsonObject.get("parameters"),
                    new TypeToken<Map<String, String>>() {}.getType());
            builder.parameters(parameters);
        }
        if (jsonObject.has("ping")) {
            builder.ping(gson.fromJson(jsonObject.get("ping"), ValsaTecPingConfiguration.class));
        }
        return builder.build();
    }
}
