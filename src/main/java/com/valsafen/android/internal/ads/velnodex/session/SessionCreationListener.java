/*
 * Adapts the analytics library's session-creation event into the player's request callbacks,
 * splitting on whether the session reached INITIALISED.
 */
package com.valsafen.android.internal.ads.velnodex.session;

import com.valsafen.android.api.player.RequestCallback;
import com.velnodex.android.hls.analytic.Session;
import com.velnodex.util.event.EventListener;

public class SessionCreationListener<T extends Session> implements EventListener<Session> {

    private static final String TAG = SessionCreationListener.class.getSimpleName();

    private final RequestCallback<T> doneCallback;
    private final RequestCallback<Session.State> errorCallback;

    public SessionCreationListener(RequestCallback<T> doneCallback, RequestCallback<Session.State> errorCallback) {
        this.doneCallback = doneCallback;
        this.errorCallback = errorCallback;
    }

    /**
     * An initialised session goes to doneCallback; any other state goes to errorCallback.
     */
    @Override
    public void handle(Session session) {
        if (session.getState() == Session.State.INITIALISED) {
            // Unchecked cast to T; which Session subtype arrives depends on which create method
            // received this listener, and a mismatch would only fail where the result is used as
            // T.
            doneCallback.handleResult((T) session);
        } else {
            errorCallback.handleResult(session.getState());
        }
    }

}
