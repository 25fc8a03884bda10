// Stand-in for the video SDK's public API type
// com.valsafen.android.api.player.track.mediatrack.quality.VideoQuality (no registry serves the
// SDK).
package com.valsafen.android.api.player.track.mediatrack.quality;

public interface VideoQuality extends Quality {
}
