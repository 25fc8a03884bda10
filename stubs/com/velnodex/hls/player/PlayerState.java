// Stand-in for the renamed third-party VelnoDex SSAI SDK type com.velnodex.hls.player.PlayerState
// (not served by any registry): one playback state with the playhead in milliseconds.
package com.velnodex.hls.player;

public class PlayerState {
    private final PlaybackState playbackState;
    private final int playhead;
    private final boolean muted;

    public PlayerState(PlaybackState playbackState, int playhead, boolean muted) {
        this.playbackState = playbackState;
        this.playhead = playhead;
        this.muted = muted;
    }

    public PlaybackState getPlaybackState() {
        return playbackState;
    }

    public int getPlayhead() {
        return playhead;
    }
}
