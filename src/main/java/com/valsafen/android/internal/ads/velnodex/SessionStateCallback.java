package com.valsafen.android.internal.ads.velnodex;

import com.valsafen.android.api.player.RequestCallback;
import com.velnodex.android.hls.analytic.Session;

/**
 * State path of session creation: it forwards the state, then passes null. The processor's wrapper
 * turns that null into the unmodified source.
 */
class SessionStateCallback implements RequestCallback {
    final VelnoDexSourceChangeProcessor outer;
    final RequestCallback callback;

    @Override
    public void handleResult(Object result) {
        Session.State state = (Session.State) result;

        outer.sessionInitCallback.onSessionInitDone(state);

        callback.handleResult(null);
    }

    SessionStateCallback(VelnoDexSourceChangeProcessor outer, RequestCallback callback) {
        this.outer = outer;
        this.callback = callback;
    }
}
