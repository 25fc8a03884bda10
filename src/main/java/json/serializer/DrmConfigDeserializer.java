/*
 * Gson deserializer for DRMConfiguration. It picks a concrete configuration class from the
 * object's "integration" string and parses the whole object into that class with a static plain
 * Gson. When the field is missing, the generic DRMPreIntegrationConfiguration is used. An unknown
 * integration name, or a constant with no case, raises JsonParseException. Parsing through the
 * plain Gson rather than the context keeps this hierarchy adapter from being invoked again for the
 * subclass.
 */
package json.serializer;

import com.google.gson.JsonParseException;
import com.valsafen.android.api.source.drm.DRMConfiguration;
import com.valsafen.android.api.source.drm.DRMIntegrationId;
import com.valsafen.android.api.source.drm.preintegration.AxinomDRMConfiguration;
import com.valsafen.android.api.source.drm.preintegration.AzureDRMConfiguration;
import com.valsafen.android.api.source.drm.preintegration.ConaxDRMConfiguration;
import com.valsafen.android.api.source.drm.preintegration.DRMPreIntegrationConfiguration;
import com.valsafen.android.api.source.drm.preintegration.DRMTodayConfiguration;
import com.valsafen.android.api.source.drm.preintegration.IrdetoConfiguration;
import com.valsafen.android.api.source.drm.preintegration.KeyOSDRMConfiguration;
import com.valsafen.android.api.source.drm.preintegration.TitaniumDRMConfiguration;
import com.valsafen.android.api.source.drm.preintegration.VudrmDRMConfiguration;
import com.valsafen.android.api.source.drm.preintegration.XstreamConfiguration;

import java.lang.reflect.Type;

class DrmConfigDeserializer implements com.google.gson.JsonDeserializer {

    /**
     * Has no registered adapters, so it fills subclass fields by reflection; using JsonHelper's
     * Gson here would route back into this deserializer.
     */
    private static com.google.gson.Gson gson = new com.google.gson.Gson();

    @Override
    public Object deserialize(com.google.gson.JsonElement json, Type typeOfT, com.google.gson.JsonDeserializationContext context)
            throws JsonParseException {
        DRMConfiguration result;

        // getAsJsonObject throws IllegalStateException when the element is not a JSON object, so
        // arrays and primitives fail before any field is checked.
        if (json.getAsJsonObject().has("integration")) {
            // DRMIntegrationId.from turns the string into a constant; a null result is reported
            // below as a nonexistent integration instead of reaching the switch.
            DRMIntegrationId integrationId = DRMIntegrationId.from(json.getAsJsonObject().get("integration").getAsString());

            if (integrationId != null) {
                switch (integrationId) {
                    // A DRMIntegrationId constant not named here falls to the default branch.
                    case TITANIUM:
                        // Each case parses the full object, including the integration field
                        // itself, into its own subclass.
                        result = gson.fromJson(json, TitaniumDRMConfiguration.class);
                        break;
                    case VUDRM:
                        result = gson.fromJson(json, VudrmDRMConfiguration.class);
                        break;
                    case KEYOS:
                        result = gson.fromJson(json, KeyOSDRMConfiguration.class);
                        break;
                    case CONAX:
                        result = gson.fromJson(json, ConaxDRMConfiguration.class);
                        break;
                    case DRMTODAY:
                        result = gson.fromJson(json, DRMTodayConfiguration.class);
                        break;
                    case IRDETO:
                        result = gson.fromJson(json, IrdetoConfiguration.class);
                        break;
                    case XSTREAM:
                        result = gson.fromJson(json, XstreamConfiguration.class);
                        break;
                    case AXINOM:
                        result = gson.fromJson(json, AxinomDRMConfiguration.class);
                        break;
                    case AZURE:
                        result = gson.fromJson(json, AzureDRMConfiguration.class);
                        break;
                    case CUSTOM:
                        // CUSTOM maps to the generic configuration class, the same one used when
                        // the field is absent.
                        result = gson.fromJson(json, DRMPreIntegrationConfiguration.class);
                        break;
                    default:
                        throw new JsonParseException("Deserializer NOT implemented");
                }

            } else {
                // Reached when the integration string matches no DRMIntegrationId.
                throw new JsonParseException("DRM Integration does not exist");
            }
        } else {
            result = gson.fromJson(json, DRMPreIntegrationConfiguration.class);
        }

        return result;
    }
}
