// Stand-in for the video SDK's public API type com.valsafen.android.api.event.track.mediatrack.audio.TargetQualityChangedEvent (no registry
// serves the SDK); only what the tree's event classes implement and call.
package com.valsafen.android.api.event.track.mediatrack.audio;

import com.valsafen.android.api.event.track.mediatrack.AbstractTargetQualityChangedEvent;
import com.valsafen.android.api.player.track.mediatrack.quality.AudioQuality;

public interface TargetQualityChangedEvent extends AbstractTargetQualityChangedEvent<AudioQuality> {
}
