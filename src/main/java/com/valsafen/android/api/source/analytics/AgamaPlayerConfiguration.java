package com.valsafen.android.api.source.analytics;

import java.util.Objects;

/**
 * ValsaFen advanced configuration description for Agama Player integration.
 */
public class AgamaPlayerConfiguration implements AnalyticsDescription {

    /**
     * Always AGAMA, yet it still takes part in equals and hashCode.
     */
    private final AnalyticsIntegration integration = AnalyticsIntegration.AGAMA;
    private String                     config;
    private AgamaLogLevel              logLevel;
    private String                     application;
    private String                     applicationVersion;
    private String                     userAccountID;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AgamaPlayerConfiguration that = (AgamaPlayerConfiguration) o;
        // config is compared by calling equals on this instance's value, so config must be
        // non-null here or the comparison throws NullPointerException. The other strings use the
        // null-safe Objects.equals.
        return integration == that.integration
                && config.equals(that.config)
                && logLevel == that.logLevel
                && Objects.equals(application, that.application)
                && Objects.equals(applicationVersion, that.applicationVersion)
                && Objects.equals(userAccountID, that.userAccountID);
    }

    /**
     * A builder can only be obtained through agamaPlayerConfiguration(String), so config is always
     * supplied up front. The other values stay null until they are set.
     */
    public static class Builder {

        private String        application;
        private String        applicationVersion;
        private String        config;
        private AgamaLogLevel logLevel;
        private String        userAccountID;

        private Builder() {

        }

        public static Builder agamaPlayerConfiguration(String config) {
            Builder agamaPlayerConfiguration = new Builder();
            agamaPlayerConfiguration.config = config;
            return agamaPlayerConfiguration;
        }

        /**
         * Sets the exposure analysis application descriptor. This descriptor uniquely
         * identifies the player application to be monitored.
         *
         * @param application application descriptor.
         * @return the builder
         */
        public Builder application(String application) {
            this.application = application;
            return this;
        }

        /**
         * Sets the exposure analysis application version.
         *
         * @param applicationVersion application version.
         * @return the builder
         */
        public Builder applicationVersion(String applicationVersion) {
            this.applicationVersion = applicationVersion;
            return this;
        }

        /**
         * Nothing is validated, and logLevel stays null unless logLevel(...) was called.
         */
        public AgamaPlayerConfiguration build() {
            return new AgamaPlayerConfiguration(config,
                                                logLevel,
                                                application,
                                                applicationVersion,
                                                userAccountID);
        }

        /**
         * Sets the minimum log level for log messages sent to the reports.
         * The lower the value, the more messages are sent to the reports.
         *
         * @param logLevel minimum log level.
         * @return the builder
         */
        public Builder logLevel(AgamaLogLevel logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        /**
         * Sets the optional exposure analysis user account ID. If applicable, this value holds a
         * user identifier (account ID), specific to your service. If set, it helps uniquely
         * distinguish user accounts in Exposure reports.
         *
         * @param userAccountID the user account ID.
         * @return the builder
         */
        public Builder userAccountID(String userAccountID) {
            this.userAccountID = userAccountID;
            return this;
        }

    }

    /**
     * The fields are not final, but no setters exist, so only this constructor assigns them.
     */
    private AgamaPlayerConfiguration(String config,
                                     AgamaLogLevel logLevel, String application, String applicationVersion, String userAccountID) {
        this.config = config;
        this.logLevel = logLevel;
        this.application = application;
        this.applicationVersion = applicationVersion;
        this.userAccountID = userAccountID;
    }

    public String getApplication() {
        return application;
    }

    public String getApplicationVersion() {
        return applicationVersion;
    }

    public String getConfig() {
        return config;
    }

    @Override
    public AnalyticsIntegration getIntegration() {
        return integration;
    }

    public AgamaLogLevel getLogLevel() {
        return logLevel;
    }

    public String getUserAccountID() {
        return userAccountID;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal configurations hash alike.
        return Objects.hash(integration, config, logLevel, application, applicationVersion, userAccountID);
    }

}
