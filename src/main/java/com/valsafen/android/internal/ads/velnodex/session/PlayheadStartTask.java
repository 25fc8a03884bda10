/*
 * Posted to the main thread after the PLAYING state is published, so the playhead timer starts
 * only once that state has been reported.
 */
package com.valsafen.android.internal.ads.velnodex.session;

class PlayheadStartTask implements Runnable {

    private final VelnodexSession velnodexSession;

    PlayheadStartTask(VelnodexSession velnodexSession) {
        this.velnodexSession = velnodexSession;
    }

    @Override
    public void run() {
        VelnodexSession.startPlayheadTimer(velnodexSession);
    }
}
