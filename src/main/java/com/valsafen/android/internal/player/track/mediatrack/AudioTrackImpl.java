/*
 * Audio track bound to audio qualities. It fills in the two abstract hooks with the audio event
 * types, so the base class registers its quality processors for audio events. Instances are
 * created by the factory in this package.
 */
package com.valsafen.android.internal.player.track.mediatrack;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.track.mediatrack.AbstractTargetQualityChangedEvent;
import com.valsafen.android.api.event.track.mediatrack.audio.ActiveQualityChangedEvent;
import com.valsafen.android.api.event.track.mediatrack.audio.AudioTrackEventTypes;
import com.valsafen.android.api.player.track.mediatrack.quality.AudioQuality;
import com.valsafen.android.internal.event.AbstractJsEventManager;
import com.valsafen.android.internal.util.JavaScriptBridge;
import qualitylist.QualityListImpl;

public class AudioTrackImpl extends AbstractMediaTrack<AudioQuality> {
    /**
     * Package-private, so callers outside the package obtain audio tracks through
     * TrackFactory.createAudioTrack.
     */
    AudioTrackImpl(
            JavaScriptBridge javaScript,
            String jsObjectRef,
            AbstractJsEventManager playerEventDispatcher,
            boolean enabled,
            String kind,
            String id,
            int uid,
            String label,
            String language,
            AudioQuality activeQuality,
            QualityListImpl<AudioQuality> qualities,
            QualityListImpl<AudioQuality> targetQualities
    ) {
        super(javaScript, jsObjectRef, playerEventDispatcher, enabled, kind, id, uid, label, language, activeQuality, qualities, targetQualities);
    }

    @Override
    protected AbstractMediaTrack<AudioQuality> self() {
        // Returns this instance, which is the owner key for its listeners in the event manager.
        return this;
    }

    @Override
    protected EventType<ActiveQualityChangedEvent> activeQualityChangedEventType() {
        // Audio active-quality events update the active quality through the processor set up in
        // the base class.
        return AudioTrackEventTypes.ACTIVEQUALITYCHANGEDEVENT;
    }

    @Override
    protected EventType<AbstractTargetQualityChangedEvent<AudioQuality>> targetQualityChangedEventType() {
        // Audio target-quality events replace the target list through the base class processor.
        return AudioTrackEventTypes.TARGETQUALITYCHANGEDEVENT;
    }
}
