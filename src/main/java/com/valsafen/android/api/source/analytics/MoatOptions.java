/*
 * Describes Moat analytics settings: a partner code, a namespace and three flags for logging,
 * location services and ad id collection, tagged with the MOAT integration value. Instances are
 * made through the nested Builder, whose constructor takes namespace and partner code. Its setters
 * toggle the flags, which are all false by default, before build() passes them to the private
 * constructor. Only partnerCode and the fixed integration field are non-transient, so a serializer
 * that honors the transient keyword writes just those two, while equals and hashCode still compare
 * every field.
 */
package com.valsafen.android.api.source.analytics;

import java.util.Objects;

/**
 * Moat settings for analytics.
 */
public class MoatOptions implements AnalyticsDescription {

    /**
     * Same constant in every instance and returned by getIntegration(); it takes part in equals
     * and hashCode but can never make two instances differ.
     */
    private final AnalyticsIntegration integration = AnalyticsIntegration.MOAT;

    private String partnerCode;

    /**
     * The namespace and the three flags below are transient, so serializers that honor that
     * keyword skip them.
     */
    private transient String namespace;

    private transient boolean loggingEnabled = false;

    private transient boolean disableLocationServices = false;

    private transient boolean disableAdIdCollection = false;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MoatOptions that = (MoatOptions) o;
        return disableAdIdCollection == that.disableAdIdCollection
                && disableLocationServices == that.disableLocationServices && loggingEnabled == that.loggingEnabled
                && integration == that.integration && Objects.equals(namespace, that.namespace)
                && Objects.equals(partnerCode, that.partnerCode);
    }

    /**
     * Parameter order differs from field order, with the ad id flag before location services and
     * logging. All three are booleans, so build() must pass them in exactly this order or the
     * flags swap without a compile error.
     */
    private MoatOptions(String namespace,
                        String partnerCode,
                        boolean disableAdIdCollection,
                        boolean disableLocationServices,
                        boolean loggingEnabled) {
        this.namespace = namespace;
        this.partnerCode = partnerCode;
        this.disableAdIdCollection = disableAdIdCollection;
        this.disableLocationServices = disableLocationServices;
        this.loggingEnabled = loggingEnabled;
    }

    @Override
    public AnalyticsIntegration getIntegration() {
        return integration;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    @Override
    public int hashCode() {
        return Objects.hash(integration, disableAdIdCollection, disableLocationServices, loggingEnabled, namespace, partnerCode);
    }

    public boolean isAdIdCollectionDisabled() {
        return disableAdIdCollection;
    }

    public boolean isLocationServicesDisabled() {
        return disableLocationServices;
    }

    public boolean isLoggingEnabled() {
        return loggingEnabled;
    }

    /**
     * Moat Analytics Builder
     */
    public static class Builder {

        /**
         * Set only by the constructor; partnerCode is likewise fixed after construction because
         * the builder has no setter for it.
         */
        private final String namespace;
        private String partnerCode;
        private boolean loggingEnabled = false;
        private boolean disableLocationServices = false;
        private boolean disableAdIdCollection = false;

        /**
         * Moat Analytics Builder with namespace and partner code
         *
         * @param namespace   the Moat namespace
         * @param partnerCode the Moat partner code
         */
        public Builder(String namespace, String partnerCode) {
            this.namespace = namespace;
            this.partnerCode = partnerCode;
        }

        /**
         * @return the built Moat options
         */
        public MoatOptions build() {
            // Creates a fresh instance on each call from the builder's current state, so one
            // builder can yield several differing options.
            return new MoatOptions(namespace, partnerCode, disableAdIdCollection, disableLocationServices, loggingEnabled);
        }

        /**
         * @param disableAdIdCollection whether to disable ad id collection or not
         */
        public Builder disableAdIdCollection(boolean disableAdIdCollection) {
            this.disableAdIdCollection = disableAdIdCollection;
            return this;
        }

        /**
         * @param disableLocationServices whether to disable location services or not
         */
        public Builder disableLocationServices(boolean disableLocationServices) {
            this.disableLocationServices = disableLocationServices;
            return this;
        }

        /**
         * @param loggingEnabled whether to enable logging or not
         */
        public Builder loggingEnabled(boolean loggingEnabled) {
            this.loggingEnabled = loggingEnabled;
            return this;
        }
    }

}
