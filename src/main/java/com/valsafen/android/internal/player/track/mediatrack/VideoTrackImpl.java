/*
 * Video track bound to video qualities. It supplies the video event types for the base class's
 * active and target quality processors. Instances are created by the factory in this package.
 */
package com.valsafen.android.internal.player.track.mediatrack;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.track.mediatrack.AbstractTargetQualityChangedEvent;
import com.valsafen.android.api.event.track.mediatrack.video.ActiveQualityChangedEvent;
import com.valsafen.android.api.event.track.mediatrack.video.VideoTrackEventTypes;
import com.valsafen.android.api.player.track.mediatrack.quality.VideoQuality;
import com.valsafen.android.internal.event.AbstractJsEventManager;
import com.valsafen.android.internal.util.JavaScriptBridge;
import qualitylist.QualityListImpl;

public class VideoTrackImpl extends AbstractMediaTrack<VideoQuality> {
    /**
     * Package-private, so callers outside the package get video tracks through
     * TrackFactory.createVideoTrack.
     */
    VideoTrackImpl(
            JavaScriptBridge javaScript,
            String jsObjectRef,
            AbstractJsEventManager playerEventDispatcher,
            boolean enabled,
            String kind,
            String id,
            int uid,
            String label,
            String language,
            VideoQuality activeQuality,
            QualityListImpl<VideoQuality> qualities,
            QualityListImpl<VideoQuality> targetQualities
    ) {
        super(javaScript, jsObjectRef, playerEventDispatcher, enabled, kind, id, uid, label, language, activeQuality, qualities, targetQualities);
    }

    @Override
    protected AbstractMediaTrack<VideoQuality> self() {
        // Returns this instance, which is the owner key for this track's listeners in the shared
        // event manager.
        return this;
    }

    @Override
    protected EventType<ActiveQualityChangedEvent> activeQualityChangedEventType() {
        // Video active-quality events drive setActiveQuality through the processor registered in
        // the base class.
        return VideoTrackEventTypes.ACTIVEQUALITYCHANGEDEVENT;
    }

    @Override
    protected EventType<AbstractTargetQualityChangedEvent<VideoQuality>> targetQualityChangedEventType() {
        // Video target-quality events replace the whole target list through the base class
        // processor.
        return VideoTrackEventTypes.TARGETQUALITYCHANGEDEVENT;
    }

}
