/*
 * Receives the player's current time, reports it with a fixed playback state to the session's
 * player-state source, then optionally posts follow-up work to the main thread.
 */
package com.valsafen.android.internal.ads.velnodex.session;

import com.valsafen.android.api.player.RequestCallback;
import com.velnodex.hls.player.PlaybackState;
import com.velnodex.hls.player.PlayerState;
import runtime.MainThreadRunner;

class PlayerStateCallback implements RequestCallback {
    final VelnodexSession velnodexSession;
    final PlaybackState playbackState;
    final Runnable postExecution;


    @Override
    public void handleResult(Object result) {
        // The result must be the current time as a Double; it is truncated to whole milliseconds,
        // so 12.3456 becomes 12345.
        Double time = (Double) result;
        velnodexSession.playerStateSource.notify(new PlayerState(playbackState, (int) (time * 1000), false));
        if (postExecution != null) {
            MainThreadRunner.post(postExecution);
        }
    }

    PlayerStateCallback(VelnodexSession velnodexSession, PlaybackState playbackState, Runnable postExecution) {
        this.velnodexSession = velnodexSession;
        this.playbackState = playbackState;
        this.postExecution = postExecution;
    }
}
