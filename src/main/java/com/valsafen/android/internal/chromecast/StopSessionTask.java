/*
 * Ends the current cast session through the session manager of the CastContext that
 * GlobalChromecastImpl stored, passing leaveSession as endCurrentSession's flag.
 */
package com.valsafen.android.internal.chromecast;

class StopSessionTask implements Runnable {
    private final GlobalChromecastImpl owner;
    private final boolean leaveSession;

    StopSessionTask(GlobalChromecastImpl owner, boolean leaveSession) {this.owner = owner; this.leaveSession = leaveSession;}

    @Override
    public void run() {
        owner.castContext.getSessionManager().endCurrentSession(leaveSession);
    }
}
