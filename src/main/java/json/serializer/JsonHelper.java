/*
 * Entry point for JSON conversion. Each call builds a fresh Gson with this package's adapters and
 * delegates to it. The TypedSource adapter is added only when the top-level type is
 * SourceDescription, or when fromJsonTyped is asked for it. TypedSourceDeserializer calls
 * fromJsonTyped with false, so its own parse does not loop back into it.
 */
package json.serializer;

import com.valsafen.android.api.contentprotection.Request;
import com.valsafen.android.api.contentprotection.Response;
import com.valsafen.android.api.error.ValsaFenException;
import com.valsafen.android.api.source.SourceDescription;
import com.valsafen.android.api.source.TypedSource;
import com.valsafen.android.api.source.drm.DRMConfiguration;
import com.valsafen.android.api.source.ssai.GoogleDaiConfiguration;
import com.valsafen.android.api.source.ssai.SsaiDescription;
import com.valsafen.android.api.source.valsatec.ValsaTecSource;
import com.valsafen.android.api.valsatec.reponses.ValsaTecAssetInfoResponse;
import com.valsafen.android.internal.util.DataWrapper;

public class JsonHelper {

    public static <T> T fromJson(String json, Class<T> type) {
        // Only the exact class SourceDescription turns typed sources on; a subclass passed as type
        // does not, unlike the instanceof test in toJsonString.
        final boolean withTypedSource = type.equals(SourceDescription.class);
        final com.google.gson.Gson gson = createGson(withTypedSource);
        return gson.fromJson(json, type);
    }

    public static String toJsonString(Object instance) {
        final boolean withTypedSource = (instance instanceof SourceDescription);
        final com.google.gson.Gson gson = createGson(withTypedSource);
        return gson.toJson(instance);
    }

    private static com.google.gson.Gson createGson(boolean withTypedSource) {
        // Hierarchy adapters also match subclasses, so the deserializers parse subclasses with
        // their own plain Gson. GoogleDaiConfiguration, Request and Response are registered for
        // their exact type only. Disabling HTML escaping leaves characters such as <, >, & and =
        // unescaped in the output, for example in URLs with query strings.
        final com.google.gson.GsonBuilder builder = new com.google.gson.GsonBuilder()
                .registerTypeHierarchyAdapter(DataWrapper.class, new DataWrapperSerializer())
                .registerTypeHierarchyAdapter(DRMConfiguration.class, new DrmConfigDeserializer())
                .registerTypeHierarchyAdapter(SsaiDescription.class, new SsaiDeserializer())
                .registerTypeHierarchyAdapter(ValsaTecSource.class, new ValsaTecSourceDeserializer())
                .registerTypeHierarchyAdapter(ValsaTecAssetInfoResponse.class, new ValsaTecAssetInfoDeserializer())
                .registerTypeAdapter(GoogleDaiConfiguration.class, new GoogleDaiDeserializer())
                .registerTypeHierarchyAdapter(ValsaFenException.class, new ValsaFenExceptionDeserializer())
                .registerTypeAdapter(Request.class, new RequestJsonAdapter())
                .registerTypeAdapter(Response.class, new ResponseDeserializer())
                .disableHtmlEscaping();

        if (withTypedSource) {
            builder.registerTypeHierarchyAdapter(TypedSource.class, new TypedSourceDeserializer());
        }

        return builder.create();
    }

    public static com.google.gson.JsonElement toJsonTree(Object o) {
        final boolean withTypedSource = (o instanceof SourceDescription);
        final com.google.gson.Gson gson = createGson(withTypedSource);
        return gson.toJsonTree(o);
    }

    /**
     * withTypedSource alone decides whether TypedSource values pass through
     * TypedSourceDeserializer, whatever type is requested.
     */
    public static <T> T fromJsonTyped(String json, Class<T> type, boolean withTypedSource) {
        return createGson(withTypedSource).fromJson(json, type);
    }
}
