/*
 * Names the integration ids as lowercase strings, and SerializedName makes Gson read and write the
 * same strings. fromIntegrationId does an exact, case-sensitive search over values(), returning
 * null when nothing matches, including for null input.
 */
package agama.bridge;

import com.google.gson.annotations.SerializedName;

public enum IntegrationId {
    @SerializedName("none")
    NONE("none"),
    @SerializedName("verizon-media")
    VALSATEC("verizon-media");

    private final String integrationId;

    IntegrationId(String integrationId) {
        this.integrationId = integrationId;
    }

    public static IntegrationId fromIntegrationId(String integrationId) {
        IntegrationId[] values = IntegrationId.values();
        for (IntegrationId integration : values) {
            if (integration.integrationId.equals(integrationId)) {
                return integration;
            }
        }
        return null;
    }

}
