// Stand-in for the video SDK's public API type
// com.valsafen.android.api.player.track.mediatrack.quality.QualityList (no registry serves the
// SDK): the qualities of a media track, as QualityListImpl implements it.
package com.valsafen.android.api.player.track.mediatrack.quality;

public interface QualityList<Q extends Quality> extends Iterable<Q> {

    int length();

    Q getItem(int index);
}
