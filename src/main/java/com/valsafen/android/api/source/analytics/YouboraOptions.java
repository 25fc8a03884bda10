package com.valsafen.android.api.source.analytics;

import com.valsafen.android.internal.util.OptionsMap;

import java.util.HashMap;
import java.util.Map;

/**
 * Youbora analytics options. Use a {@link YouboraOptions.Builder} to instantiate it.
 */
public class YouboraOptions extends OptionsMap implements AnalyticsDescription {

    public YouboraOptions(String accountCode) {
        // Runs the private constructors first, so "integration" is already in the map before
        // accountCode is added.
        this();
        put("accountCode", accountCode);
    }

    private YouboraOptions() {
        this(new HashMap<>());
    }

    private YouboraOptions(Map<String, Object> params) {
        super(params);
        // getIntegration casts this entry back, so a later put of a non-AnalyticsIntegration value
        // under "integration" makes that cast throw ClassCastException.
        put("integration", AnalyticsIntegration.YOUBORA);
    }

    @Override
    public AnalyticsIntegration getIntegration() {
        return (AnalyticsIntegration) get("integration");
    }

    /**
     * Youbora Options Builder, add all your configuration for Youbora.
     */
    public static class Builder {

        private YouboraOptions options;

        public Builder() {
            options = new YouboraOptions();
        }

        public static Builder youboraOptions() { return new Builder(); }

        /**
         * Default Method for adding key-value into the youbora builder
         *
         * @param key   the option key
         * @param value the option value
         * @return this builder
         */
        public Builder put(String key, String value) {
            // Replaces any earlier value under the same key.
            options.put(key, value);
            return this;
        }

        public static Builder youboraOptions(String accountCode) {
            return new Builder(accountCode);
        }

        /**
         * Default Method for adding key-value into the youbora builder (advanced)
         *
         * @param key   the option key
         * @param value the option value as a map
         * @return this builder
         */
        public Builder put(String key, Map<String, String> value) {
            options.put(key, value);
            return this;
        }

        public Builder(String accountCode) {
            options = new YouboraOptions(accountCode);
        }

        /**
         * Build the youbora options
         *
         * @return the youbora options
         */
        public YouboraOptions build() {
            // Returns the same instance every time, so puts made after build still change options
            // already returned.
            return options;
        }

    }
}
