/*
 * Holds two ad-reporting booleans and a nullable linear-ad-data switch. The nested Builder starts
 * the booleans at false and the switch at null, and build() hands all three to the private
 * constructor. equals and hashCode cover every field.
 */
package com.valsafen.android.api.source.valsatec;

import java.util.Objects;

/**
 * Defines the ping configuration parameters.
 */
@SuppressWarnings("unused")
public class ValsaTecPingConfiguration {

    private final boolean adImpressions;

    private final boolean freeWheelVideoViews;

    /**
     * Boxed Boolean with three states: null when the builder's setter was never called, otherwise
     * true or false. Objects.equals treats two nulls as equal.
     */
    private final Boolean linearAdData;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ValsaTecPingConfiguration that = (ValsaTecPingConfiguration) o;
        return adImpressions == that.adImpressions &&
                freeWheelVideoViews == that.freeWheelVideoViews &&
                Objects.equals(linearAdData, that.linearAdData);
    }

    @Override
    public int hashCode() {
        return Objects.hash(adImpressions, freeWheelVideoViews, linearAdData);
    }

    private ValsaTecPingConfiguration(boolean adImpressions, boolean freeWheelVideoViews,
                                          Boolean linearAdData) {
        this.adImpressions = adImpressions;
        this.freeWheelVideoViews = freeWheelVideoViews;
        this.linearAdData = linearAdData;
    }

    public boolean isAdImpressionsEnabled() {
        return adImpressions;
    }

    public boolean isFreeWheelVideoViewsEnabled() {
        return freeWheelVideoViews;
    }

    /**
     * Returns the boxed value, which may be null; unboxing it into a boolean without a check
     * throws NullPointerException when unset.
     */
    public Boolean isLinearAdDataEnabled() {
        return linearAdData;
    }

    public static class Builder {
        private boolean adImpressions = false;
        private boolean freeWheelVideoViews = false;
        private Boolean linearAdData = null;

        public Builder adImpressions(boolean adImpressions) {
            this.adImpressions = adImpressions;
            return this;
        }

        public ValsaTecPingConfiguration build() {
            return new ValsaTecPingConfiguration(adImpressions, freeWheelVideoViews, linearAdData);
        }

        public Builder freeWheelVideoViews(boolean freeWheelVideoViews) {
            this.freeWheelVideoViews = freeWheelVideoViews;
            return this;
        }

        /**
         * Takes a primitive, so once this is called the value can only be true or false; a builder
         * cannot set it back to null.
         */
        public Builder linearAdData(boolean linearAdData) {
            this.linearAdData = linearAdData;
            return this;
        }
    }
}
