/*
 * Describes a playable source for the VALSATEC integration. It is identified either by one or more
 * asset ids or by an external id, and carries optional parameters, an asset type, a
 * content-protection flag and a ping configuration. The nested Builder's public constructors
 * choose the identification mode. Each first runs the private no-argument constructor to install a
 * default ping, then setters adjust the rest before build() calls the private constructor.
 * Instances compare by content, including the parent TypedSource state and the asset id array's
 * elements.
 */
package com.valsafen.android.api.source.valsatec;

import agama.bridge.IntegrationId;

import com.valsafen.android.api.source.TypedSource;
import com.valsafen.android.internal.util.ParameterMap;

import java.util.Arrays;
import java.util.Map;
import java.util.Objects;

/**
 * Source object responsible for defining a Verizon Media Player asset.
 */
@SuppressWarnings("unused")
public class ValsaTecSource extends TypedSource {

    private final IntegrationId integration = IntegrationId.VALSATEC;

    private final String[] assetIds;

    private final ValsaTecExternalId externalId;

    private final ParameterMap parameters;

    private final ValsaTecAssetType assetType;

    private final boolean contentProtected;

    private final ValsaTecPingConfiguration ping;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        ValsaTecSource that = (ValsaTecSource) o;
        return contentProtected == that.contentProtected && Arrays.equals(assetIds, that.assetIds) &&
                Objects.equals(externalId, that.externalId) && Objects.equals(parameters, that.parameters) &&
                Objects.equals(ping, that.ping) && assetType == that.assetType;
    }

    @Override
    public int hashCode() {
        // Hashes the parent's hash, four fields and the asset id contents. ping is not included;
        // equal objects still get equal hash codes because equals is the stricter check.
        int result = Objects.hash(super.hashCode(), externalId, parameters, assetType, contentProtected);
        result = 31 * result + Arrays.hashCode(assetIds);
        return result;
    }

    private ValsaTecSource(String[] assetIds,
                               ValsaTecExternalId externalId,
                               ParameterMap parameters,
                               ValsaTecAssetType assetType,
                               boolean contentProtected,
                               ValsaTecPingConfiguration ping) {
        // Passes the same fixed arguments to TypedSource for every instance, so nothing from the
        // builder reaches the parent's state.
        super("", null, null, null, false, true, null, null, null, null);
        this.assetIds = assetIds;
        this.externalId = externalId;
        this.parameters = parameters;
        this.assetType = assetType;
        this.contentProtected = contentProtected;
        this.ping = ping;
    }

    public String[] getAssetIds() {
        return assetIds;
    }

    public ValsaTecAssetType getAssetType() {
        return assetType;
    }

    public ValsaTecExternalId getExternalId() {
        return externalId;
    }

    public ParameterMap getParameters() {
        return parameters;
    }

    public ValsaTecPingConfiguration getPing() {
        return ping;
    }

    public boolean isContentProtected() {
        return contentProtected;
    }

    public static class Builder {
        private String[] assetIds;
        private ValsaTecExternalId externalId;
        private ParameterMap parameters;
        /**
         * Builder defaults are type ASSET, not content protected, and null parameters. Either
         * assetIds or externalId stays null, depending on which constructor was used.
         */
        private ValsaTecAssetType assetType = ValsaTecAssetType.ASSET;
        private boolean contentProtected = false;
        private ValsaTecPingConfiguration ping;

        /**
         * Private, so every public constructor reaches it through this() first. It sets ping to a
         * configuration with both booleans false and linear ad data null.
         */
        private Builder() {
            this.ping = (new ValsaTecPingConfiguration.Builder()).build();
        }

        public Builder(String assetId) {
            // Wraps the single asset id in a one-element array, then follows the array constructor
            // path.
            this(new String[]{assetId});
        }

        public Builder(String[] assetIds) {
            this();
            this.assetIds = assetIds;
        }

        public Builder(ValsaTecExternalId externalId) {
            this();
            this.externalId = externalId;
        }

        public Builder assetType(ValsaTecAssetType assetType) {
            this.assetType = assetType;
            return this;
        }

        public ValsaTecSource build() {
            return new ValsaTecSource(assetIds, externalId, parameters, assetType,
                    contentProtected, ping);
        }

        public Builder contentProtected(boolean contentProtected) {
            this.contentProtected = contentProtected;
            return this;
        }

        public Builder parameters(Map<String, String> parameters) {
            this.parameters = new ParameterMap(parameters);
            return this;
        }

        /**
         * Replaces the default ping entirely; passing null leaves the built source with no ping
         * configuration.
         */
        public Builder ping(ValsaTecPingConfiguration ping) {
            this.ping = ping;
            return this;
        }
    }

}
