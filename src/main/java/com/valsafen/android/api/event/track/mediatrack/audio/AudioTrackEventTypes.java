/*
 * The two quality events of an audio track as EventTypeDefinition constants. Each gives the web
 * player's event name and the FACTORY of its class from internal.event.quality.audio.
 */
package com.valsafen.android.api.event.track.mediatrack.audio;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.track.mediatrack.AbstractTargetQualityChangedEvent;
import com.valsafen.android.api.player.track.mediatrack.quality.AudioQuality;
import com.valsafen.android.internal.event.EventTypeDefinition;
import com.valsafen.android.internal.event.quality.audio.ActiveAudioQualityChangedEvent;
import com.valsafen.android.internal.event.quality.audio.AudioTargetQualityChangedEvent;

/**
 * Event types of an audio track.
 */
public class AudioTrackEventTypes {

    public static final EventType<ActiveQualityChangedEvent> ACTIVEQUALITYCHANGEDEVENT =
            new EventTypeDefinition<>("activequalitychanged", ActiveAudioQualityChangedEvent.FACTORY);

    /**
     * Generic over AudioQuality. The video track declares the same "targetqualitychanged" name
     * with VideoQuality, as a separate constant.
     */
    public static final EventType<AbstractTargetQualityChangedEvent<AudioQuality>> TARGETQUALITYCHANGEDEVENT =
            new EventTypeDefinition<>("targetqualitychanged", AudioTargetQualityChangedEvent.FACTORY);
}
