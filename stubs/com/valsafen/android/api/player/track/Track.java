// Stand-in for the video SDK's public API type com.valsafen.android.api.player.track.Track (no
// registry serves the SDK): a media or text track mirrored from the web player, as AbstractTrack
// implements it.
package com.valsafen.android.api.player.track;

import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.track.TrackEvent;

public interface Track extends EventDispatcher<TrackEvent> {

    String getId();

    String getKind();

    String getLabel();

    String getLanguage();

    int getUid();
}
