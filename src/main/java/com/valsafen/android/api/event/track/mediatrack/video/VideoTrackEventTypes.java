/*
 * The two quality events of a video track, under the same event names as the audio track's. The
 * factories here come from player.events.
 */
package com.valsafen.android.api.event.track.mediatrack.video;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.track.mediatrack.AbstractTargetQualityChangedEvent;
import com.valsafen.android.api.player.track.mediatrack.quality.VideoQuality;
import com.valsafen.android.internal.event.EventTypeDefinition;

import player.events.ActiveQualityChangedEventImpl;
import player.events.TargetQualityChangedEventImpl;

/**
 * Event types of a video track.
 */
public class VideoTrackEventTypes {

    public static final EventType<ActiveQualityChangedEvent> ACTIVEQUALITYCHANGEDEVENT =
            new EventTypeDefinition<>("activequalitychanged", ActiveQualityChangedEventImpl.FACTORY);

    /**
     * Generic over VideoQuality, so a listener added with this constant receives a target-quality
     * event of video qualities.
     */
    public static final EventType<AbstractTargetQualityChangedEvent<VideoQuality>> TARGETQUALITYCHANGEDEVENT =
            new EventTypeDefinition<>("targetqualitychanged", TargetQualityChangedEventImpl.FACTORY);
}
