/*
 * Base for track quality-changed events. It stores one quality, fixed at construction, alongside
 * the type and timestamp kept by BaseTrackEvent, and getQuality returns it.
 */
package com.valsafen.android.internal.event.quality.audio;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.track.mediatrack.audio.QualityChangedEvent;
import com.valsafen.android.api.player.track.mediatrack.quality.Quality;

import java.util.Date;

import app.event.BaseTrackEvent;

public abstract class AbstractQualityChangedEvent<Q extends Quality, E extends QualityChangedEvent> extends BaseTrackEvent<E> implements QualityChangedEvent<Q, E> {

    /**
     * May be null when a subclass passes none, as MultiQualityChangedEvent does for an empty list.
     */
    protected final Q quality;

    protected AbstractQualityChangedEvent(EventType<E> type, Date timestamp, Q quality) {
        super(type, timestamp);
        this.quality = quality;
    }

    @Override
    public Q getQuality() {
        return quality;
    }

}
