package com.valsafen.android.api.source.analytics;

import com.valsafen.android.api.source.ssai.StreamType;

import java.util.Objects;

/**
 * ValsaFen source specific configuration description for Agama Player integration.
 */
public class AgamaSourceConfiguration implements AnalyticsDescription {

    /**
     * Not final, yet nothing assigns it after this initialiser, so it is always AGAMA. It still
     * counts in equals and hashCode.
     */
    private AnalyticsIntegration integration = AnalyticsIntegration.AGAMA;

    private String           asset;
    private StreamType       streamType;
    private String           cdn;
    private String           contentTitle;
    private String           contentType;
    private String           contentDescription;
    private AgamaServiceName serviceName;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AgamaSourceConfiguration that = (AgamaSourceConfiguration) o;
        // Every field is compared with Objects.equals, so fields that are null on both sides count
        // as equal.
        return integration == that.integration
                && Objects.equals(asset, that.asset)
                && Objects.equals(streamType, that.streamType)
                && Objects.equals(cdn, that.cdn)
                && Objects.equals(contentTitle, that.contentTitle)
                && Objects.equals(contentType, that.contentType)
                && Objects.equals(contentDescription, that.contentDescription)
                && Objects.equals(serviceName, that.serviceName);
    }

    /**
     * The private constructor means builders come only from agamaSourceConfiguration, which takes
     * the asset and stream type up front.
     */
    public static class Builder {

        private String           asset;
        private StreamType       streamType;
        private String           cdn;
        private String           contentTitle;
        private String           contentType;
        private String           contentDescription;
        private AgamaServiceName serviceName;

        private Builder() {

        }

        /**
         * asset and streamType are the required pair. Every other value stays null until its
         * setter is called.
         */
        public static Builder agamaSourceConfiguration(String asset, StreamType streamType) {
            Builder agamaPlayerConfiguration = new Builder();
            agamaPlayerConfiguration.asset = asset;
            agamaPlayerConfiguration.streamType = streamType;
            return agamaPlayerConfiguration;
        }

        /**
         * Nothing is checked, so an asset or streamType passed as null reaches the configuration
         * unchanged.
         */
        public AgamaSourceConfiguration build() {
            return new AgamaSourceConfiguration(asset,
                                                streamType,
                                                cdn,
                                                contentTitle,
                                                contentType,
                                                contentDescription,
                                                serviceName);
        }

        /**
         * Sets the optional asset CDN. If applicable, this value holds the identifier of the
         * content delivery network responsible for the (current) asset.
         *
         * @param cdn the asset CDN.
         * @return the builder
         */
        public Builder cdn(String cdn) {
            this.cdn = cdn;
            return this;
        }

        /**
         * Sets the optional asset description, for example, the URL of the asset.
         *
         * @param contentDescription the asset description.
         * @return the builder
         */
        public Builder contentDescription(String contentDescription) {
            this.contentDescription = contentDescription;
            return this;
        }

        /**
         * Sets the optional content title.
         *
         * @param contentTitle the content title.
         * @return the builder
         */
        public Builder contentTitle(String contentTitle) {
            this.contentTitle = contentTitle;
            return this;
        }

        /**
         * Sets the optional asset content type. For objects of type Linear, use the value
         * 'Linear'. For Video on Demand, the value is 'VOD'. You can use any other values you like
         * best, for example, 'Episode', 'Movie', 'Advertisement', or 'Trailer'.
         *
         * @param contentType the asset content type.
         * @return the builder
         */
        public Builder contentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        /**
         * Sets the optional service name.
         *
         * @param serviceName the service name
         * @return the builder.
         */
        public Builder serviceName(AgamaServiceName serviceName) {
            this.serviceName = serviceName;
            return this;
        }
    }

    /**
     * The fields are not final, but nothing outside this constructor assigns them.
     */
    private AgamaSourceConfiguration(String asset,
                                     StreamType streamType,
                                     String cdn,
                                     String contentTitle,
                                     String contentType,
                                     String contentDescription,
                                     AgamaServiceName serviceName) {
        this.asset = asset;
        this.streamType = streamType;
        this.cdn = cdn;
        this.contentTitle = contentTitle;
        this.contentType = contentType;
        this.contentDescription = contentDescription;
        this.serviceName = serviceName;
    }

    public String getAsset() {
        return asset;
    }

    public String getCdn() {
        return cdn;
    }

    public String getContentDescription() {
        return contentDescription;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public String getContentType() {
        return contentType;
    }

    @Override
    public AnalyticsIntegration getIntegration() {
        return integration;
    }

    public AgamaServiceName getServiceName() {
        return serviceName;
    }

    public StreamType getStreamType() {
        return streamType;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares; keep both lists in step.
        return Objects.hash(integration, asset, streamType, cdn, contentTitle, contentType, contentDescription, serviceName);
    }

}
