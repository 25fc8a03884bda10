/*
 * Holds an immutable set of content details for a stream: asset name, live flag, default bitrate
 * and resource, duration, encoded frame rate, application name, viewer id and custom key-value
 * pairs. The only way to create one is the nested Builder. Its constructor takes the asset name,
 * chained setters fill the rest, and build() copies the builder's current values into the private
 * constructor. Fields never set keep Java defaults, so a builder given only an asset name yields
 * live false, zero bitrate, duration and frame rate, and null strings and custom map. equals and
 * hashCode cover all nine fields, so two instances built from the same values are equal.
 */
package com.valsafen.android.api.source.analytics;

import com.valsafen.android.internal.util.ParameterMap;

import java.util.Map;
import java.util.Objects;

/**
 * Conviva Content Metadata object.
 */
public class ConvivaContentMetadata {

    private final String assetName;

    private final boolean live;

    private final int defaultBitrateKbps;

    private final String defaultResource;

    private final int duration;

    private final int encodedFrameRate;

    private final String applicationName;

    private final String viewerId;

    /**
     * Null unless the builder's custom setter was called; after that call, every instance built
     * from the same builder holds the same ParameterMap object.
     */
    private final ParameterMap custom;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ConvivaContentMetadata that = (ConvivaContentMetadata) o;
        // Primitives are compared with == and object fields with Objects.equals, so two null
        // strings or two null custom maps count as equal.
        return live == that.live && defaultBitrateKbps == that.defaultBitrateKbps && duration == that.duration
                && encodedFrameRate == that.encodedFrameRate && Objects.equals(assetName, that.assetName)
                && Objects.equals(defaultResource, that.defaultResource) && Objects.equals(applicationName, that.applicationName)
                && Objects.equals(viewerId, that.viewerId) && Objects.equals(custom, that.custom);
    }

    /**
     * Private, so instances come only from Builder.build(). Argument order must match the call
     * there, since swapping any of the three ints or four strings would still compile.
     */
    private ConvivaContentMetadata(String assetName, boolean live, int defaultBitrateKbps,
                                   String defaultResource, int duration, int encodedFrameRate,
                                   String applicationName, String viewerId,
                                   ParameterMap custom) {
        this.assetName = assetName;
        this.live = live;
        this.defaultBitrateKbps = defaultBitrateKbps;
        this.defaultResource = defaultResource;
        this.duration = duration;
        this.encodedFrameRate = encodedFrameRate;
        this.applicationName = applicationName;
        this.viewerId = viewerId;
        this.custom = custom;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public String getAssetName() {
        return assetName;
    }

    public ParameterMap getCustom() {
        return custom;
    }

    public int getDefaultBitrateKbps() {
        return defaultBitrateKbps;
    }

    public String getDefaultResource() {
        return defaultResource;
    }

    public int getDuration() {
        return duration;
    }

    public int getEncodedFrameRate() {
        return encodedFrameRate;
    }

    public String getViewerId() {
        return viewerId;
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares, which keeps equal objects at equal
        // hash codes.
        return Objects.hash(assetName, live, defaultBitrateKbps, defaultResource, duration, encodedFrameRate,
                applicationName, viewerId, custom);
    }

    public boolean isLive() {
        return live;
    }

    /**
     * Conviva Content Metadata Builder
     */
    public static class Builder {
        /**
         * Mirrors the nine target fields; all but assetName start at Java defaults (null, false or
         * 0) until their setter runs.
         */
        private String assetName;
        private boolean live;
        private int defaultBitrateKbps;
        private String defaultResource;
        private int duration;
        private int encodedFrameRate;
        private String applicationName;
        private String viewerId;
        private ParameterMap custom;

        /**
         * Conviva content metadata builder
         *
         * @param assetName the asset name
         */
        public Builder(String assetName) {
            this.assetName = assetName;
        }

        /**
         * @param applicationName the application name
         */
        public Builder applicationName(String applicationName) {
            this.applicationName = applicationName;
            return this;
        }

        /**
         * @return the built conviva content metadata
         */
        public ConvivaContentMetadata build() {
            // Each call creates a new instance from the current values, so the builder can be
            // changed and built again; all results share the same custom map object.
            return new ConvivaContentMetadata(assetName, live, defaultBitrateKbps, defaultResource,
                    duration, encodedFrameRate, applicationName, viewerId, custom);
        }

        /**
         * @param custom Map&lt;String, String&gt; of custom key, value pairs of custom settings
         */
        public Builder custom(Map<String, String> custom) {
            // Wraps the given map in a ParameterMap at call time; calling again replaces the
            // earlier wrapper rather than merging keys.
            this.custom = new ParameterMap(custom);
            return this;
        }

        /**
         * @param defaultBitrateKbps the default bitrate in kbps
         */
        public Builder defaultBitrateKbps(int defaultBitrateKbps) {
            this.defaultBitrateKbps = defaultBitrateKbps;
            return this;
        }

        /**
         * @param defaultResource the default resource
         */
        public Builder defaultResource(String defaultResource) {
            this.defaultResource = defaultResource;
            return this;
        }

        /**
         * @param duration the duration
         */
        public Builder duration(int duration) {
            this.duration = duration;
            return this;
        }

        /**
         * @param encodedFrameRate the encoded frame rate
         */
        public Builder encodedFrameRate(int encodedFrameRate) {
            this.encodedFrameRate = encodedFrameRate;
            return this;
        }

        /**
         * @param live whether the stream is live or not
         */
        public Builder live(boolean live) {
            this.live = live;
            return this;
        }

        /**
         * @param viewerId the viewer id
         */
        public Builder viewerId(String viewerId) {
            this.viewerId = viewerId;
            return this;
        }
    }

}
