package json.serializer;

import com.google.gson.JsonParseException;
import com.valsafen.android.api.source.ssai.GoogleDaiConfiguration;
import com.valsafen.android.api.source.ssai.SsaiDescription;
import com.valsafen.android.api.source.ssai.SsaiIntegration;
import com.valsafen.android.api.source.ssai.VelnoDexDescription;

import java.lang.reflect.Type;

/**
 * Chooses the SsaiDescription subclass from "integration"; missing or unknown values throw
 * JsonParseException.
 */
class SsaiDeserializer implements n9.j_2 {

    private static n9.e_2 gson = new n9.e_2();

    @Override
    public Object b(n9.k_2 json, Type typeOfT, n9.i_2 context)
            throws JsonParseException {

        SsaiDescription result;

        if (!json.n().F("integration")) {
            throw new JsonParseException("Integration does not exist");
        }

        SsaiIntegration ssaiIntegration = SsaiIntegration.from(json.n().D("integration").r());

        if (ssaiIntegration == null) {
            throw new JsonParseException("SSAI Integration does not exist");
        }

        // cases follow the declaration order of SsaiIntegration
        switch (ssaiIntegration.ordinal()) {
            // Reordering SsaiIntegration constants swaps these two branches.
            case 0:
                result = gson.j(json, VelnoDexDescription.class);
                break;
            case 1:
                // Routed through JsonHelper so that the GoogleDaiDeserializer registered there
                // picks the live or VOD class.
                result = JsonHelper.fromJson(json.n().toString(), GoogleDaiConfiguration.class);
                break;
            default:
                throw new JsonParseException("Deserializer NOT implemented");
        }

        return result;

    }
}
