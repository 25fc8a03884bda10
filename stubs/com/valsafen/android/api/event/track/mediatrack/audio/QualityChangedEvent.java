// Stand-in for the video SDK's public API type com.valsafen.android.api.event.track.mediatrack.audio.QualityChangedEvent (no registry
// serves the SDK); only what the tree's event classes implement and call.
package com.valsafen.android.api.event.track.mediatrack.audio;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.track.TrackEvent;
import com.valsafen.android.api.player.track.mediatrack.quality.Quality;

public interface QualityChangedEvent<Q extends Quality, E extends Event> extends TrackEvent<E> {

    Q getQuality();
}
