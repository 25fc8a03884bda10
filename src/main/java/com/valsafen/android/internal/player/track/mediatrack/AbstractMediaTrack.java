/*
 * Shared base for audio and video tracks that have a set of selectable qualities. The track starts
 * from parsed values and then keeps its active quality and target list current through two event
 * processors registered on the shared manager. Setters do not change local state directly: they
 * send scripts to the JS object and wait for the resulting events, except setActiveQuality and
 * updateEnabled, which write the fields only. Target selection is checked against the available
 * qualities by lookup before any script runs.
 */
package com.valsafen.android.internal.player.track.mediatrack;

import android.text.TextUtils;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.track.mediatrack.AbstractTargetQualityChangedEvent;
import com.valsafen.android.api.event.track.mediatrack.audio.QualityChangedEvent;
import com.valsafen.android.api.player.track.mediatrack.MediaTrack;
import com.valsafen.android.api.player.track.mediatrack.quality.Quality;
import com.valsafen.android.api.player.track.mediatrack.quality.QualityList;
import com.valsafen.android.internal.event.AbstractJsEventManager;
import com.valsafen.android.internal.event.EventProcessor;
import com.valsafen.android.internal.player.track.AbstractTrack;
import com.valsafen.android.internal.util.JavaScriptBridge;
import json.JsonReader;
import quality.QualityItem;
import qualitylist.QualityListImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class AbstractMediaTrack<Q extends Quality> extends AbstractTrack<AbstractMediaTrack<Q>> implements MediaTrack<Q> {
    /**
     * Changed only by the constructor and updateEnabled; setEnabled sends a script and leaves this
     * field as it is.
     */
    private boolean enabled;
    private Q activeQuality;
    private QualityListImpl<Q> qualities;
    /**
     * May be null when no target was parsed; both getTargetQuality and setTargetQualities treat
     * null as no target.
     */
    private QualityList<Q> targetQualities;

    AbstractMediaTrack(
            JavaScriptBridge javaScript,
            String jsObjectRef,
            AbstractJsEventManager playerEventDispatcher,
            boolean enabled,
            String kind,
            String id,
            int uid,
            String label,
            String language,
            Q activeQuality,
            QualityListImpl<Q> qualities,
            QualityListImpl<Q> targetQualities
    ) {
        super(javaScript, jsObjectRef, playerEventDispatcher,kind, id, uid, label, language);
        this.activeQuality = activeQuality;
        this.qualities = qualities;
        this.targetQualities = targetQualities;
        this.enabled = enabled;
    }

    @Override
    protected void registerEventListeners() {
        // Each active-quality event replaces activeQuality with the quality the event carries.
        playerEventDispatcher.addEventProcessor(this, this.activeQualityChangedEventType(), new EventProcessor() {
            @Override
            public void handle(Event event, JsonReader jsonReader) {
                setActiveQuality((Q) ((QualityChangedEvent) event).getQuality());
            }
        });
        playerEventDispatcher.addEventProcessor(this, this.targetQualityChangedEventType(), new EventProcessor() {
            @Override
            public void handle(Event event, JsonReader jsonReader) {
                // A target-quality event replaces the whole target list at once, so local state
                // follows what JS reports rather than what was last requested.
                AbstractMediaTrack.this.targetQualities = ((AbstractTargetQualityChangedEvent) event).getQualities();
            }
        });
    }

    public Q getQualityById(int qualityId) {
        // Linear scan by quality id; returns the first match, or null if no available quality has
        // that id.
        for (Q quality : qualities) {
            if (quality.getId() == qualityId) {
                return quality;
            }
        }
        return null;
    }

    protected abstract EventType<? extends QualityChangedEvent<Q,?>> activeQualityChangedEventType();
    protected abstract EventType<AbstractTargetQualityChangedEvent<Q>> targetQualityChangedEventType();

    @Override
    public void reset() {
        // Drops every processor and listener registered with this track as owner, including the
        // two quality processors and any user listeners.
        playerEventDispatcher.removeDispatcherListeners(this);
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Sends e.g. "<ref>.enabled = false"; isEnabled keeps its old value until updateEnabled is
        // called.
        runScript(TRACK_REPLACE_STR + ".enabled = " + enabled);
    }

    @Override
    public Q getActiveQuality() {
        return activeQuality;
    }

    @Override
    public Q getTargetQuality() {
        Q quality = null;
        // Returns the first target when the list is non-null and non-empty; otherwise null, which
        // means no target is set.
        if (this.targetQualities != null && this.targetQualities.length() > 0) {
            quality = targetQualities.getItem(0);
        }
        return quality;
    }

    @Override
    public QualityList<Q> getQualities() {
        return qualities;
    }

    @Override
    public QualityList<Q> getTargetQualities() {
        return targetQualities;
    }

    @Override
    @Deprecated
    public void setTargetQualities(List<Q> qualities) throws IllegalArgumentException {
        // A null list becomes a null QualityList, which clears the target; otherwise the entries
        // are wrapped unchanged and validated by the overload below.
        QualityListImpl<Q> qualityList = null;
        if (qualities != null) {
            qualityList = new QualityListImpl<>(qualities);
        }
        setTargetQualities(qualityList);
    }

    @Override
    public void setTargetQuality(Q quality) throws IllegalArgumentException {
        if (quality == null) {
            // The cast selects the QualityList overload rather than the deprecated List one; both
            // would accept a bare null.
            setTargetQualities((QualityList<Q>) null);
        } else {
            setTargetQualities(new QualityListImpl<>(Collections.singletonList(quality)));
        }
    }

    @Override
    public void setTargetQualities(QualityList<Q> targetQualities) throws IllegalArgumentException {
        if (targetQualities == null) {
            runScript(TRACK_REPLACE_STR + ".targetQuality = undefined");
        } else {
            List<Integer> ids = new ArrayList<>();
            for (Q quality : targetQualities) {
                // Each requested quality must be found among the available qualities; the first
                // one missing throws before any script is sent, so a partly valid request changes
                // nothing.
                QualityItem qualityItem = this.qualities.findItem(quality);
                if (qualityItem == null) {
                    throw new IllegalArgumentException("Given quality object is not in the list of available qualities");
                }
                ids.add(qualityItem.getId());
            }
            // With matching ids 2 and 5 the script reads
            // valsafenSdkUtils.setTargetQuality(<ref>,[2,5]); an empty target list gives an empty
            // array. The local targetQualities field changes only when the target-quality event
            // arrives.
            String script = "valsafenSdkUtils.setTargetQuality(" + TRACK_REPLACE_STR + ",[" + TextUtils.join(",", ids) + "])";
            runScript(script);
        }
    }

    @Override
    public String toString() {
        // Prefixes the runtime class name, then appends the base class fields.
        return self().getClass().getSimpleName() + '{' +
                "enabled=" + enabled +
                ", activeQuality=" + activeQuality +
                ", qualities=" + qualities +
                ", targetQuality=" + targetQualities +
                '}' + super.toString();
    }

    public void setActiveQuality(Q activeQuality) {
        // Writes the field only; no script is sent.
        this.activeQuality = activeQuality;
    }

    public void updateEnabled(boolean enabled) {
        // Writes the local flag only; this is the counterpart to setEnabled, which only sends the
        // script.
        this.enabled = enabled;
    }
}
