/*
 * Forwards a session state result to the processor's session callback, then completes the caller's
 * request with null, which in VelnoDexSourceChangeProcessor makes the original source be used.
 */
package com.valsafen.android.internal.ads.velnodex;

import com.valsafen.android.api.player.RequestCallback;
import com.velnodex.android.hls.analytic.Session;

class SessionStateCallback implements RequestCallback {
    final VelnoDexSourceChangeProcessor processor;
    final RequestCallback callback;

    @Override
    public void handleResult(Object result) {
        // A result that is not a Session.State throws ClassCastException and neither callback
        // runs.
        Session.State state = (Session.State) result;

        processor.sessionInitCallback.onSessionInitDone(state);

        callback.handleResult(null);
    }

    SessionStateCallback(VelnoDexSourceChangeProcessor processor, RequestCallback callback) {
        this.processor = processor;
        this.callback = callback;
    }
}
