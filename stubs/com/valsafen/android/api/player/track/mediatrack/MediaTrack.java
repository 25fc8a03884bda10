// Stand-in for the video SDK's public API type
// com.valsafen.android.api.player.track.mediatrack.MediaTrack (no registry serves the SDK): an
// audio or video track with its qualities, as AbstractMediaTrack implements it.
package com.valsafen.android.api.player.track.mediatrack;

import com.valsafen.android.api.player.track.Track;
import com.valsafen.android.api.player.track.mediatrack.quality.Quality;
import com.valsafen.android.api.player.track.mediatrack.quality.QualityList;

import java.util.List;

public interface MediaTrack<Q extends Quality> extends Track {

    boolean isEnabled();

    void setEnabled(boolean enabled);

    Q getActiveQuality();

    Q getTargetQuality();

    QualityList<Q> getQualities();

    QualityList<Q> getTargetQualities();

    void setTargetQuality(Q quality);

    @Deprecated
    void setTargetQualities(List<Q> qualities);

    void setTargetQualities(QualityList<Q> qualities);
}
