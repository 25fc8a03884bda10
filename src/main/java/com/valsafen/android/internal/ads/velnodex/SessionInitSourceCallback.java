/*
 * Callback run with a newly created VelnoDex session: it reports the INITIALISED state to the
 * processor's session callback. It then hands the caller a source description in which the
 * VelnoDex source is replaced by the session's player URL.
 */
package com.valsafen.android.internal.ads.velnodex;

import com.valsafen.android.api.player.RequestCallback;
import com.valsafen.android.api.source.SourceDescription;
import com.valsafen.android.api.source.TypedSource;
import com.velnodex.android.hls.analytic.Session;
import agama.bridge.AgamaSourceDescription;

class SessionInitSourceCallback implements RequestCallback {
    final VelnoDexSourceChangeProcessor processor;
    final SourceDescription originalSource;
    final TypedSource velnoDexSource;
    final RequestCallback callback;

    @Override
    public void handleResult(Object result) {
        // The result must be a Session; any other type throws ClassCastException before either
        // callback runs.
        Session session = (Session) result;

        // The state is reported first, so the session listener is told before the caller receives
        // the rewritten source.
        processor.sessionInitCallback.onSessionInitDone(Session.State.INITIALISED);

        // Swaps the VelnoDex typed source in the original description for the session's player URL.
        SourceDescription newSourceDescription = AgamaSourceDescription.replaceSource(originalSource, velnoDexSource, session.getPlayerUrl());
        callback.handleResult(newSourceDescription);
    }

    SessionInitSourceCallback(VelnoDexSourceChangeProcessor processor, SourceDescription originalSource, TypedSource velnoDexSource, RequestCallback callback) {
        this.processor = processor;
        this.originalSource = originalSource;
        this.velnoDexSource = velnoDexSource;
        this.callback = callback;
    }
}
