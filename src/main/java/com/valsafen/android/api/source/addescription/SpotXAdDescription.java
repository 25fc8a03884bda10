package com.valsafen.android.api.source.addescription;

import com.valsafen.android.api.source.AdIntegration;
import com.valsafen.android.internal.util.BaseData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * A SpotX client side ad source.
 */
public class SpotXAdDescription extends AdDescription {

    /**
     * These fields are final, but a SpotXData built earlier can still change if its builder keeps
     * receiving param calls.
     */
    private final String id;
    private final String maximumAdDuration;
    private final String ipAddress;
    private final boolean cacheBuster;
    private final SpotXData custom;
    private final SpotXData app;
    private final SpotXData device;
    private final SpotXData user;
    private final SpotXDataQueryParameter queryParameters;

    /**
     * The classes must match exactly, so a subclass instance never equals a SpotXAdDescription.
     * The nine fields compared here must stay in step with hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SpotXAdDescription that = (SpotXAdDescription) o;
        return cacheBuster == that.cacheBuster
                && Objects.equals(id, that.id)
                && Objects.equals(maximumAdDuration, that.maximumAdDuration)
                && Objects.equals(ipAddress, that.ipAddress)
                && Objects.equals(custom, that.custom)
                && Objects.equals(app, that.app)
                && Objects.equals(device, that.device)
                && Objects.equals(user, that.user)
                && Objects.equals(queryParameters,
                                  that.queryParameters);
    }

    /**
     * Hashes the same nine fields that equals compares, so equal descriptions give equal hashes.
     * Add any new field to both.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id,
                            maximumAdDuration,
                            ipAddress,
                            cacheBuster,
                            custom,
                            app,
                            device,
                            user,
                            queryParameters);
    }

    /**
     * {@link Geo} is a geographic location.
     */
    public static class Geo {

        /**
         * Geo does not override equals or hashCode, so two Geo objects with the same lat and lon
         * are still unequal.
         */
        private final double lat;
        private final double lon;

        /**
         * Constructs a geographic location
         *
         * @param lat latitude
         * @param lon longitude
         */
        public Geo(double lat,
                   double lon) {
            this.lat = lat;
            this.lon = lon;
        }

        /**
         * Gets the latitude.
         *
         * @return the latitude
         */
        public double getLat() {
            return lat;
        }

        /**
         * Gets the longitude.
         *
         * @return the longitude
         */
        public double getLon() {
            return lon;
        }
    }

    /**
     * {@link SpotXDataQueryParameter SpotXDataQueryParameter} is a list of query parameters for the
     * SpotX ad server. Query parameters are key-value pairs. Allowed types for values include:
     * {@link String} ({@code "device.connectiontype"}), {@link Double} ({@code "device.dnt"}),
     * {@link List List&lt;String&gt;} ({@code "user.bidtable'"}), Geo ({@code "device.geo"}),
     * {@link SpotXData SpotXData} ({@code "app.content"}) and {@link List
     * List&lt;SpotXData&gt;} ({@code "req.data"}).
     * <p/>
     * For example: "page_url" &rarr; "https://example.com"
     */
    public static class SpotXDataQueryParameter extends SpotXData {

        /**
         * Private, so instances come only from the nested Builder.
         */
        private SpotXDataQueryParameter() {
        }

        /**
         * Copies through SpotXData(SpotXData), which puts the entries into a new HashMap. Nested
         * lists and maps remain shared with the source.
         */
        private SpotXDataQueryParameter(SpotXDataQueryParameter data) {
            super(data);
        }

        /**
         * Gets a list of {@link Double} objects.
         *
         * @param key key of the {@code Double} list
         * @return the {@code Double} list
         * @throws NullPointerException if the key does not exist in the data object
         * @throws ClassCastException   if the value is not a list of {@code Double}
         */
        public List<Double> getDoubleList(String key) throws NullPointerException, ClassCastException {
            // The cast checks only that the value is a List. A list holding other element types
            // passes here and fails only when an element is read as Double. A missing key gives
            // null, and unmodifiableList throws NullPointerException on null.
            return Collections.unmodifiableList((List<Double>) get(key));
        }

        /**
         * Gets a list of {@link Geo} objects.
         *
         * @param key key of the {@code Geo} list
         * @return the {@code Geo} list
         * @throws NullPointerException if the key does not exist in the data object
         * @throws ClassCastException   if the value is not a list of {@code Geo}
         */
        public List<Geo> getGeoList(String key) throws NullPointerException, ClassCastException {
            // Same rules as getDoubleList: element types are not checked until an element is read,
            // and a missing key throws NullPointerException.
            return Collections.unmodifiableList((List<Geo>) get(key));
        }

        /**
         * Gets a list of {@link SpotXData} objects.
         *
         * @param key key of the {@code SpotXData} list
         * @return the {@code SpotXData} list
         * @throws NullPointerException if the key does not exist in the data object
         * @throws ClassCastException   if the value is not a list of {@code SpotXData}
         */
        public List<SpotXData> getSpotXDataList(String key) throws NullPointerException, ClassCastException {
            // paramSpotXDataList stores plain maps rather than SpotXData, so the value is read as
            // a list of maps and each map is rewrapped.
            List<Map<String, Object>> list = (List<Map<String, Object>>) get(key);
            List<SpotXData> spotxDataList = null;
            if (list != null) {
                spotxDataList = new ArrayList<>();
                for (Map<String, Object> map : list) {
                    // Each map is copied before wrapping, so adding or removing keys on a returned
                    // SpotXData does not touch the stored entry.
                    spotxDataList.add(new SpotXData(new HashMap<>(map)));
                }
            }
            // When the key is absent the list is still null here, and unmodifiableList throws
            // NullPointerException, as documented.
            return Collections.unmodifiableList(spotxDataList);
        }

        /**
         * Gets a single {@link SpotXData} data object.
         *
         * @param key key of the SpotXData object
         * @return the SpotXData object
         * @throws NullPointerException if the key does not exist in the data object
         * @throws ClassCastException   if the value is not an inner data object
         */
        public SpotXData getSpotXData(String key) throws NullPointerException, ClassCastException {
            // param(String, SpotXData) stores this value as a map, so it is rewrapped around a
            // fresh copy. A missing key makes the HashMap constructor throw NullPointerException.
            return new SpotXData(new HashMap<>((Map<String, Object>) get(key)));
        }

        public static class Builder {

            /**
             * build() hands out this same instance, so param calls made after build also change
             * the object already returned.
             */
            private final SpotXDataQueryParameter data;

            private Builder() {
                data = new SpotXDataQueryParameter();
            }

            public static Builder spotxDataQueryParameters() {
                return new Builder();
            }

            private Builder(SpotXDataQueryParameter data) {
                // Works on a copy, so params added through this builder leave the top-level
                // entries of the passed object unchanged.
                this.data = new SpotXDataQueryParameter(data);
            }

            public static Builder spotxDataQueryParameters(SpotXDataQueryParameter data) {
                return new Builder(data);
            }

            public SpotXDataQueryParameter build() {
                return data;
            }

            /**
             * Sets the value for the specific key followed by the {@code List<Double>}.
             *
             * @param key  the key label of the value
             * @param list the {@code List<Double>} list object
             * @return the builder
             */
            public Builder paramDoubleList(String key, List<Double> list) {
                data.put(key, list);
                return this;
            }

            /**
             * Sets the value for the specific key followed by the {@code List<Geo>}.
             *
             * @param key  the key label of the value
             * @param list the {@code List<Geo>} list object
             * @return the builder
             */
            public Builder paramGeoList(String key, List<Geo> list) {
                data.put(key, list);
                return this;
            }

            /**
             * Sets the value for the specific key followed by the {@code List<SpotXData>}.
             *
             * @param key  the key label of the value
             * @param list the {@code List<SpotXData>} list object
             * @return the builder
             */
            public Builder paramSpotXDataList(String key, List<SpotXData> list) {
                // A null list stores null under the key. Null elements are dropped, so the stored
                // list can be shorter than the input: three entries with one null give two maps.
                List<Map<String, Object>> spotxDataMapList = null;
                if (list != null) {
                    spotxDataMapList = new ArrayList<>();
                    for (SpotXData data : list) {
                        if (data != null) {
                            // Stores the backing map rather than the wrapper, which is the shape
                            // getSpotXDataList reads back.
                            spotxDataMapList.add(data.getData());
                        }
                    }
                }
                data.put(key, spotxDataMapList);
                return this;
            }

            /**
             * Sets the value for the specific key followed by the {@link String}.
             *
             * @param key   the key label of the value
             * @param value the {@code String} value
             * @return the builder
             */
            public Builder param(String key, String value) {
                data.put(key, value);
                return this;
            }

            /**
             * Sets the value for the specific key followed by the {@link Double}.
             *
             * @param key   the key label of the value
             * @param value the {@code Double} value
             * @return the builder
             */
            public Builder param(String key, double value) {
                // The double is boxed to Double, the type that getDouble casts back to.
                data.put(key, value);
                return this;
            }

            /**
             * Sets the value for the specific key followed by the {@code List<String>}.
             *
             * @param key  the key label of the value
             * @param list the {@code List<String>} list object
             * @return the builder
             */
            public Builder param(String key, List<String> list) {
                data.put(key, list);
                return this;
            }

            /**
             * Sets the value for the specific key followed by a {@link Geo}.
             *
             * @param key   the key label of the value
             * @param value the {@code Geo} value
             * @return the builder
             */
            public Builder param(String key, Geo value) {
                data.put(key, value);
                return this;
            }

            /**
             * Sets the value for the specific key followed by a {@link SpotXData}.
             *
             * @param key   the key label of the value
             * @param value the {@code SpotXData} object value
             * @return the builder
             */
            public Builder param(String key, SpotXData value) {
                // Stores the inner map so that getSpotXData can rebuild a wrapper from it. A null
                // value stores null under the key.
                data.put(key, (value == null) ? null : value.getData());
                return this;
            }
        }
    }

    /**
     * {@link SpotXData SpotXData} is a list of parameters for custom data. Parameters are key-value
     * pairs. Allowed types for values include: {@link String} ({@code "ext_param1"}), {@link
     * Double} ({@code "ext_param1"}), {@link List List&lt;String&gt;} ({@code "ext_param3"}), Geo
     * ({@code "ext_param4"}). For example "ext_param1" &rarr; "42"
     */
    public static class SpotXData extends BaseData {

        /**
         * Private constructors, so instances come only from Builder or from the query-parameter
         * subclass.
         */
        private SpotXData() {
        }

        private SpotXData(SpotXData data) {
            // Copies the entries into a new HashMap so the copy can gain or lose keys on its own.
            // The values themselves are shared.
            super(new HashMap<>(data.getData()));
        }

        /**
         * Wraps the given map directly; every caller in this file passes a fresh HashMap.
         */
        private SpotXData(Map<String, Object> data) {
            super(data);
        }

        /**
         * Gets a {@link String} value.
         *
         * @param key key of the value
         * @return the value
         * @throws NullPointerException if the key does not exist in the data object
         * @throws ClassCastException   if the value is not of the correct type
         */
        public String getString(String key) throws NullPointerException, ClassCastException {
            return (String) get(key);
        }

        /**
         * Gets a {@link Double} value.
         *
         * @param key key of the value
         * @return the value
         * @throws NullPointerException if the key does not exist in the data object
         * @throws ClassCastException   if the value is not of the correct type
         */
        public double getDouble(String key) throws NullPointerException, ClassCastException {
            // A missing key yields null, and unboxing that null throws NullPointerException. A
            // value stored as a String throws ClassCastException.
            return (Double) get(key);
        }

        /**
         * Gets a list of {@link String String} values.
         *
         * @param key key of the string list
         * @return the string list
         * @throws NullPointerException if the key does not exist in the data object
         * @throws ClassCastException   if the value is not a string list
         */
        public List<String> getStringList(String key) throws NullPointerException, ClassCastException {
            // The cast checks only that the value is a List; a wrong element type fails later,
            // when the element is read. A missing key throws NullPointerException from
            // unmodifiableList.
            return Collections.unmodifiableList((List<String>) get(key));
        }

        /**
         * Gets a geographic location value.
         *
         * @param key key of the geographic location
         * @return the geographic location
         * @throws NullPointerException if the key does not exist in the data object
         * @throws ClassCastException   if the value is not a geographic location
         */
        public Geo getGeo(String key) throws NullPointerException, ClassCastException {
            // Geo fields are final, so returning the stored instance cannot let a caller change
            // it.
            return (Geo) get(key);
        }

        public static class Builder {

            /**
             * As with the query-parameter builder, build() returns this instance, so later param
             * calls reach objects already built.
             */
            private final SpotXData data;

            private Builder() {
                data = new SpotXData();
            }

            public static Builder spotxData() {
                return new Builder();
            }

            private Builder(SpotXData data) {
                // Starts from a copy, so the passed SpotXData keeps its own keys.
                this.data = new SpotXData(data);
            }

            public static Builder spotxData(SpotXData data) {
                return new Builder(data);
            }

            public SpotXData build() {
                return data;
            }

            /**
             * Sets the value for the specific key followed by the {@code List<String>}.
             *
             * @param key  the key label of the value
             * @param list the {@code List<String>} list object
             * @return the builder
             */
            public Builder param(String key, List<String> list) {
                data.put(key, list);
                return this;
            }

            /**
             * Sets the value for the specific key followed by the {@link String}.
             *
             * @param key   the key label of the value
             * @param value the {@code String} value
             * @return the builder
             */
            public Builder param(String key, String value) {
                data.put(key, value);
                return this;
            }

            /**
             * Sets the value for the specific key followed by the {@link Double}.
             *
             * @param key   the key label of the value
             * @param value the {@code Double} value
             * @return the builder
             */
            public Builder param(String key, double value) {
                data.put(key, value);
                return this;
            }

            /**
             * Sets the value for the specific key followed by the {@link Geo}.
             *
             * @param key   the key label of the value
             * @param value the {@code Geo} value
             * @return the builder
             */
            public Builder param(String key, Geo value) {
                data.put(key, value);
                return this;
            }
        }
    }

    /**
     * Builds a {@link SpotXAdDescription}.
     */
    public static class Builder {

        private String id;
        private String maximumAdDuration;
        private String ipAddress;
        private boolean cacheBuster;
        private SpotXData custom;
        private SpotXData app;
        private SpotXData device;
        private SpotXData user;
        private SpotXDataQueryParameter queryParameters;

        private Builder() {
        }

        /**
         * Copies field references only, so the SpotXData objects are shared with the source
         * description.
         */
        private Builder(SpotXAdDescription spotxAdDescription) {
            id = spotxAdDescription.id;
            maximumAdDuration = spotxAdDescription.maximumAdDuration;
            ipAddress = spotxAdDescription.ipAddress;
            cacheBuster = spotxAdDescription.cacheBuster;
            custom = spotxAdDescription.custom;
            app = spotxAdDescription.app;
            device = spotxAdDescription.device;
            user = spotxAdDescription.user;
            queryParameters = spotxAdDescription.queryParameters;
        }

        public static Builder spotxAdDescription() {
            return new Builder();
        }

        public static Builder spotxAdDescription(SpotXAdDescription spotxAdDescription) {
            return new Builder(spotxAdDescription);
        }

        /**
         * Shorthand for a fresh builder with only the id set.
         */
        public static Builder spotxAdDescription(String id) {
            return spotxAdDescription().id(id);
        }

        /**
         * No field is checked: any of them may be null, and cacheBuster is false unless it was
         * set.
         */
        public SpotXAdDescription build() {
            return new SpotXAdDescription(id, maximumAdDuration, ipAddress, cacheBuster, custom, app,
                                          device, user, queryParameters);
        }

        public Builder cacheBuster(boolean cacheBuster) {
            this.cacheBuster = cacheBuster;
            return this;
        }

        @Deprecated
        public Builder custom(SpotXData custom) {
            this.custom = custom;
            return this;
        }

        @Deprecated
        public Builder app(SpotXData app) {
            this.app = app;
            return this;
        }

        @Deprecated
        public Builder device(SpotXData device) {
            this.device = device;
            return this;
        }

        @Deprecated
        public Builder user(SpotXData user) {
            this.user = user;
            return this;
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder ipAddress(String ipAddress) {
            this.ipAddress = ipAddress;
            return this;
        }

        public Builder maximumAdDuration(String maximumAdDuration) {
            this.maximumAdDuration = maximumAdDuration;
            return this;
        }

        public Builder queryParameters(SpotXDataQueryParameter queryParameters) {
            this.queryParameters = queryParameters;
            return this;
        }
    }

    /**
     * The integration is fixed to SPOTX here, and no builder option changes it.
     */
    private SpotXAdDescription(
            String id,
            String maximumAdDuration,
            String ipAddress,
            boolean cacheBuster,
            SpotXData custom,
            SpotXData app,
            SpotXData device,
            SpotXData user,
            SpotXDataQueryParameter queryParameters) {
        super(AdIntegration.SPOTX);
        this.id = id;
        this.maximumAdDuration = maximumAdDuration;
        this.ipAddress = ipAddress;
        this.cacheBuster = cacheBuster;
        this.custom = custom;
        this.app = app;
        this.device = device;
        this.user = user;
        this.queryParameters = queryParameters;
    }

    /**
     * Reuses the field references of the given description, so its SpotXData objects are shared
     * rather than duplicated.
     */
    private SpotXAdDescription(SpotXAdDescription spotxAdDescription) {
        this(spotxAdDescription.id,
             spotxAdDescription.maximumAdDuration,
             spotxAdDescription.ipAddress,
             spotxAdDescription.cacheBuster,
             spotxAdDescription.custom,
             spotxAdDescription.app,
             spotxAdDescription.device,
             spotxAdDescription.user,
             spotxAdDescription.queryParameters);
    }

    @Deprecated
    public SpotXData getCustom() {
        return custom;
    }

    @Deprecated
    public SpotXData getApp() {
        return app;
    }

    @Deprecated
    public SpotXData getDevice() {
        return device;
    }

    @Deprecated
    public SpotXData getUser() {
        return user;
    }

    public String getId() {
        return id;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getMaximumAdDuration() {
        return maximumAdDuration;
    }

    public SpotXDataQueryParameter getQueryParameters() {
        return queryParameters;
    }

    public boolean isCacheBuster() {
        return cacheBuster;
    }
}
