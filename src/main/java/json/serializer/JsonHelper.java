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

/**
 * Every call builds a fresh instance with new adapter objects.
 */
public class JsonHelper {

    public static <T> T fromJson(String json, Class<T> type) {
        // Only SourceDescription itself, not a subclass, turns on TypedSource handling when
        // parsing; toJsonString and toJsonTree also accept subclasses.
        final boolean isTypedSource = type.equals(SourceDescription.class);
        final n9.e_2 gson = createGson(isTypedSource);
        return gson.h(json, type);
    }

    public static String toJsonString(Object instance) {
        final boolean withTypedSource = (instance instanceof SourceDescription);
        final n9.e_2 gson = createGson(withTypedSource);
        return gson.s(instance);
    }

    private static n9.e_2 createGson(boolean withTypedSource) {
        final n9.f_2 builder = new n9.f_2()
                .e(DataWrapper.class, new DataWrapperSerializer())
                .e(DRMConfiguration.class, new DrmConfigDeserializer())
                .e(SsaiDescription.class, new SsaiDeserializer())
                .e(ValsaTecSource.class, new ValsaTecSourceDeserializer())
                .e(ValsaTecAssetInfoResponse.class, new ValsaTecAssetInfoDeserializer())
                .d(GoogleDaiConfiguration.class, new GoogleDaiDeserializer())
                .e(ValsaFenException.class, new ValsaFenExceptionDeserializer())
                .d(Request.class, new RequestJsonAdapter())
                .d(Response.class, new ResponseDeserializer())
                .c();

        // TypedSourceDeserializer is added only for SourceDescription work. It re-parses with this
        // flag false, which keeps it from calling itself endlessly.
        if (withTypedSource) {
            builder.e(TypedSource.class, new TypedSourceDeserializer());
        }

        return builder.b();
    }

    public static n9.k_2 toJsonTree(Object o) {
        final boolean isTypedSource = (o instanceof SourceDescription);
        final n9.e_2 gson = createGson(isTypedSource);
        return gson.z(o);
    }

    /**
     * Lets callers choose the TypedSource handling directly; TypedSourceDeserializer passes false.
     */
    public static <T> T fromJsonTyped(String json, Class<T> type, boolean isTypedSource) {
        return createGson(isTypedSource).h(json, type);
    }
}
