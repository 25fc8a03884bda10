/*
 * Timer task that the session's playhead timer runs every 250 ms; each run requests the current
 * time and publishes it as a PLAYHEAD_UPDATE state.
 */
package com.valsafen.android.internal.ads.velnodex.session;

import com.velnodex.hls.player.PlaybackState;

import java.util.TimerTask;

class PlayheadPollTask extends TimerTask {
    final VelnodexSession velnodexSession;

    PlayheadPollTask(VelnodexSession velnodexSession) {
        this.velnodexSession = velnodexSession;
    }

    @Override
    public void run() {
        VelnodexSession.publishPlaybackState(velnodexSession, PlaybackState.PLAYHEAD_UPDATE);
    }
}
