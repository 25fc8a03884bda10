// Stand-in for the video SDK's public API type
// com.valsafen.android.api.player.track.mediatrack.quality.Quality (no registry serves the SDK):
// one quality (rendition) of a media track, known to the web player by its id.
package com.valsafen.android.api.player.track.mediatrack.quality;

public interface Quality {

    int getId();
}
