// Stand-in for the video SDK's public API type com.valsafen.android.api.event.track.mediatrack.AbstractTargetQualityChangedEvent (no registry
// serves the SDK); only what the tree's event classes implement and call.
package com.valsafen.android.api.event.track.mediatrack;

import com.valsafen.android.api.event.track.mediatrack.audio.QualityChangedEvent;
import com.valsafen.android.api.player.track.mediatrack.quality.Quality;
import com.valsafen.android.api.player.track.mediatrack.quality.QualityList;

public interface AbstractTargetQualityChangedEvent<Q extends Quality>
        extends QualityChangedEvent<Q, AbstractTargetQualityChangedEvent<Q>> {

    QualityList<Q> getQualities();
}
