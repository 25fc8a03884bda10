/*
 * A cue for a date range. On top of the base cue's id, times and content, it keeps a fixed start
 * date and optional attributes that DateRangeParser fills when the factory creates the cue and
 * again on every update event. Durations and the end date stay null until a value arrives. Class,
 * endOnNext, the three scte35 byte arrays and the custom attributes are replaced on each apply.
 * Equality and hashing cover all of these and compare byte arrays by content. A nested wrapper
 * gives typed read access to the custom attribute map.
 */
package com.valsafen.android.internal.player.texttrack.cue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valsafen.android.api.event.track.texttrack.texttrackcue.TextTrackCueEventTypes;
import com.valsafen.android.api.event.track.texttrack.texttrackcue.UpdateEvent;
import com.valsafen.android.api.player.track.texttrack.cue.DateRangeCue;
import com.valsafen.android.internal.event.AbstractJsEventManager;
import com.valsafen.android.internal.event.EventProcessor;
import com.valsafen.android.internal.util.JsRefExtractor;

import java.text.ParseException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.Objects;

import json.JsonReader;

import org.json.JSONObject;

class DateRangeCueImpl extends TextTrackCueImpl implements DateRangeCue {
    private static final String TAG = "DateRangeCueImpl";

    /**
     * Replaced on every apply, and becomes null when the JSON has no "class" key.
     */
    private String attributeClass;
    /**
     * Null until a non-NaN duration arrives; a later update without one keeps the earlier value,
     * and plannedDuration and endDate follow the same rule.
     */
    @Nullable
    private Double duration;
    /**
     * Set once at construction from the cue's "startDate"; applyAttributes never touches it.
     */
    @NonNull
    private final Date startDate;
    @Nullable
    private Date endDate;
    private boolean endOnNext;
    @Nullable
    private Double plannedDuration;
    @Nullable
    private CustomAttributesImpl customAttributes;

    private byte[] scte35Cmd;

    private byte[] scte35In;

    private byte[] scte35Out;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DateRangeCueImpl that = (DateRangeCueImpl) o;
        // Byte arrays go through Arrays.equals because equals on an array compares identity;
        // super.equals covers class, id, times and content.
        return endOnNext == that.endOnNext && Objects.equals(attributeClass, that.attributeClass) && Objects.equals(startDate, that.startDate) && Objects.equals(endDate, that.endDate) && Objects.equals(duration, that.duration) && Objects.equals(plannedDuration, that.plannedDuration) && Arrays.equals(scte35Cmd, that.scte35Cmd) && Arrays.equals(scte35Out, that.scte35Out) && Arrays.equals(scte35In, that.scte35In) && Objects.equals(customAttributes, that.customAttributes);
    }

    @Override
    public int hashCode() {
        // Mirrors equals: scalar fields go through Objects.hash, and each byte array is folded in
        // with Arrays.hashCode, since an array's own hashCode is identity-based.
        int result = Objects.hash(super.hashCode(), attributeClass, startDate, endDate, duration, plannedDuration, endOnNext, customAttributes);
        result = 31 * result + Arrays.hashCode(scte35Cmd);
        result = 31 * result + Arrays.hashCode(scte35Out);
        result = 31 * result + Arrays.hashCode(scte35In);
        return result;
    }

    /**
     * registerListeners runs inside the base constructor, before startDate is assigned; the
     * processor it adds does not read startDate.
     */
    DateRangeCueImpl(@Nullable AbstractJsEventManager playerEventDispatcher, @Nullable String jsExpr, @NonNull String id, double startTime, double endTime, @NonNull JSONObject content, @NonNull Date startDate) {
        super(playerEventDispatcher, jsExpr, id, startTime, endTime, content);
        this.startDate = startDate;
    }

    @Override
    public void registerListeners() {
        // The dispatcher must be non-null here even though the constructor allows null; parseCue
        // never builds this class, so its null dispatcher does not reach this line.
        AbstractJsEventManager playerEventDispatcher = getPlayerEventDispatcher();
        playerEventDispatcher.addEventProcessor(this, TextTrackCueEventTypes.UPDATE, new EventProcessor<UpdateEvent>() {
            @Override
            public void handle(UpdateEvent event, JsonReader jsonObj) {
                try {
                    // Update events nest the cue's new attributes under "cue", and the same parser
                    // as at creation applies them, so an update that omits class, endOnNext, the
                    // byte arrays or custom attributes clears them.
                    JSONObject cue = JsRefExtractor.getNestedObject(jsonObj.getJsonObject(), "cue");

                    DateRangeParser.applyAttributes(cue, DateRangeCueImpl.this);

                } catch (ParseException e) {
                    // remaining attributes are skipped when a date cannot be parsed
                }
            }
        });
    }

    void setDuration(Double duration) {
        this.duration = duration;
    }

    void setAttributeClass(String attributeClass) {
        this.attributeClass = attributeClass;
    }

    void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    void setCustomAttributes(Map<String, Object> customAttributes) {
        // Always wraps, even a null map; the wrapper then answers null from every getter and an
        // empty map from asMap.
        this.customAttributes = new CustomAttributesImpl(customAttributes);
    }

    void setEndOnNext(boolean endOnNext) {
        this.endOnNext = endOnNext;
    }

    void setScte35Cmd(byte[] scte35Cmd) {
        this.scte35Cmd = scte35Cmd;
    }

    @Nullable
    @Override
    public String getAttributeClass() {
        return attributeClass;
    }

    @Nullable
    @Override
    public CustomAttributes getCustomAttributes() {
        return customAttributes;
    }

    @Nullable
    @Override
    public Double getDuration() {
        return duration;
    }

    @Nullable
    @Override
    public Date getEndDate() {
        return endDate;
    }

    @Nullable
    @Override
    public Double getPlannedDuration() {
        return plannedDuration;
    }

    @Nullable
    @Override
    public byte[] getScte35Cmd() {
        return scte35Cmd;
    }

    @Nullable
    @Override
    public byte[] getScte35In() {
        return scte35In;
    }

    @Nullable
    @Override
    public byte[] getScte35Out() {
        return scte35Out;
    }

    @NonNull
    @Override
    public Date getStartDate() {
        return startDate;
    }

    void setPlannedDuration(Double plannedDuration) {
        this.plannedDuration = plannedDuration;
    }

    void setScte35In(byte[] scte35In) {
        this.scte35In = scte35In;
    }

    @Override
    public boolean isEndOnNext() {
        return endOnNext;
    }

    void setScte35Out(byte[] scte35Out) {
        this.scte35Out = scte35Out;
    }

    class CustomAttributesImpl implements CustomAttributes {

        /**
         * Maps each key to a Double, String or byte[], depending on the attribute's type tag in
         * the JSON; null when the cue had no custom attributes.
         */
        private Map<String, Object> customAttributesHash;

        private CustomAttributesImpl(Map<String, Object> customAttributesHash) {this.customAttributesHash = customAttributesHash;}

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            CustomAttributesImpl that = (CustomAttributesImpl) o;
            return Objects.equals(customAttributesHash, that.customAttributesHash);
        }

        @Override
        public byte[] getBytes(String s) {
            // Returns null when the map is null or the key is absent; a key stored under another
            // type makes the cast throw ClassCastException, so callers must use the getter that
            // matches how the value was parsed.
            if (customAttributesHash != null && customAttributesHash.containsKey(s)) {
                return (byte[]) customAttributesHash.get(s);
            }
            return null;
        }

        @Override
        public Double getDouble(String s) {
            if (customAttributesHash != null && customAttributesHash.containsKey(s)) {
                return (Double) customAttributesHash.get(s);
            }
            return null;
        }

        @Override
        public String getString(String s) {
            if (customAttributesHash != null && customAttributesHash.containsKey(s)) {
                return (String) customAttributesHash.get(s);
            }
            return null;
        }

        @Override
        public Map<String, Object> asMap() {
            // The returned view is read-only, and a null map yields an empty map instead of null.
            if (customAttributesHash == null) {
                return Collections.emptyMap();
            }
            return Collections.unmodifiableMap(customAttributesHash);
        }

        @Override
        public int hashCode() {
            return Objects.hash(customAttributesHash);
        }
    }
}
