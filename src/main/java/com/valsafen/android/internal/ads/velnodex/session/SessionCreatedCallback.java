/*
 * Completes session creation: stores the new session, hands it to the UI bridge, attaches the
 * state source and analytic listener, registers player listeners, and only then passes the session
 * to the caller's callback.
 */
package com.valsafen.android.internal.ads.velnodex.session;

import com.valsafen.android.api.player.RequestCallback;
import com.velnodex.android.hls.analytic.Session;

class SessionCreatedCallback implements RequestCallback {
    final VelnodexSession velnodexSession;
    final RequestCallback doneCallback;

    @Override
    public void handleResult(Object value) {
        Session session = (Session) value;
        velnodexSession.session = session;
        velnodexSession.uiBridge.setSession(velnodexSession.session);
        // attachSession reads the session field, so it must be assigned first.
        velnodexSession.attachSession();
        velnodexSession.registerListeners();

        this.doneCallback.handleResult(session);
    }

    SessionCreatedCallback(VelnodexSession velnodexSession, RequestCallback doneCallback) {
        this.velnodexSession = velnodexSession;
        this.doneCallback = doneCallback;
    }
}
