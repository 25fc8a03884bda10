/*
 * Holds a Conviva analytics setup built through its Builder. The builder's constructor takes the
 * customer key and content metadata, optional setters fill in the gateway URL, heartbeat interval
 * and manual session flag, and build copies all five into final fields. The integration kind is
 * fixed to CONVIVA for every instance. equals and hashCode use the same six fields, so two
 * configurations built from identical values compare equal.
 */
package com.valsafen.android.api.source.analytics;

import java.util.Objects;

/**
 * ValsaFen advanced configuration description for Conviva integration.
 */
public class ConvivaConfiguration implements AnalyticsDescription {

    private final AnalyticsIntegration integration = AnalyticsIntegration.CONVIVA;
    private final String customerKey;
    private final ConvivaContentMetadata contentMetadata;
    /**
     * Stays 0 when the builder's heartbeatInterval setter is never called, because build passes
     * the builder's default int.
     */
    private final int heartbeatInterval;
    private final String gatewayUrl;
    /**
     * Stays false unless manualSessionControl(true) was called on the builder.
     */
    private final boolean manualSessionControl;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ConvivaConfiguration that = (ConvivaConfiguration) o;
        // Compares the primitives first, then integration by identity, which is correct for enum
        // constants; Objects.equals lets a null key, metadata or gateway URL match only another
        // null.
        return heartbeatInterval == that.heartbeatInterval
                && manualSessionControl == that.manualSessionControl
                && integration == that.integration
                && Objects.equals(customerKey, that.customerKey)
                && Objects.equals(contentMetadata, that.contentMetadata)
                && Objects.equals(gatewayUrl, that.gatewayUrl);
    }

    public static class Builder {

        private String customerKey;
        private ConvivaContentMetadata contentMetadata;
        private int heartbeatInterval;
        private String gatewayUrl;
        private boolean manualSessionControl;

        /**
         * Public entry point taking the two values every configuration starts from; neither is
         * checked for null, so null passes straight into the built configuration.
         */
        public Builder(String customerKey, ConvivaContentMetadata contentMetadata) {
            this.customerKey = customerKey;
            this.contentMetadata = contentMetadata;
        }

        /**
         * Each call creates a new configuration from the builder's current values, so the builder
         * can be reused and later setter calls leave configurations already built unchanged.
         */
        public ConvivaConfiguration build() {
            return new ConvivaConfiguration(customerKey, contentMetadata, heartbeatInterval, gatewayUrl, manualSessionControl);
        }

        public Builder gatewayUrl(String gatewayUrl) {
            this.gatewayUrl = gatewayUrl;
            return this;
        }

        public Builder heartbeatInterval(int heartbeatInterval) {
            this.heartbeatInterval = heartbeatInterval;
            return this;
        }

        /**
         * Enable use of adapter.play/pause/clink events for session control.
         * In addition, when true the delay between play and manifestParsed is used to detect an 'autoplay'.
         *
         * @param manualSessionControl whether manual session control is enabled
         * @return Builder
         */
        public Builder manualSessionControl(boolean manualSessionControl) {
            this.manualSessionControl = manualSessionControl;
            return this;
        }
    }

    private ConvivaConfiguration(String customerKey,
                                 ConvivaContentMetadata contentMetadata,
                                 int heartbeatInterval,
                                 String gatewayUrl,
                                 boolean manualSessionControl) {
        this.customerKey = customerKey;
        this.contentMetadata = contentMetadata;
        this.heartbeatInterval = heartbeatInterval;
        this.gatewayUrl = gatewayUrl;
        this.manualSessionControl = manualSessionControl;
    }

    public ConvivaContentMetadata getContentMetadata() {
        return contentMetadata;
    }

    public String getCustomerKey() {
        return customerKey;
    }

    public String getGatewayUrl() {
        return gatewayUrl;
    }

    public int getHeartbeatInterval() {
        return heartbeatInterval;
    }

    @Override
    public AnalyticsIntegration getIntegration() {
        return integration;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal configurations always produce equal
        // hash codes.
        return Objects.hash(integration, customerKey, contentMetadata, heartbeatInterval, gatewayUrl, manualSessionControl);
    }

    public boolean isManualSessionControl() {
        return manualSessionControl;
    }

}
