package agama.bridge;

import serialization.JsonName;

public enum IntegrationId {
    @JsonName("none")
    NONE("none"),
    @JsonName("verizon-media")
    VALSATEC("verizon-media");

    private final String integrationId;

    IntegrationId(String integrationId) {
        this.integrationId = integrationId;
    }

    /**
     * The match is exact and case-sensitive. Returns null for an unknown or null id rather than
     * throwing.
     */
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
