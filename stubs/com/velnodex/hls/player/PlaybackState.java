// Stand-in for the renamed third-party VelnoDex SSAI SDK type com.velnodex.hls.player.PlaybackState
// (not served by any registry): the playback states the tree reports to a session.
package com.velnodex.hls.player;

public enum PlaybackState {
    PLAYING,
    PAUSED,
    STOPPED,
    PLAYHEAD_UPDATE
}
