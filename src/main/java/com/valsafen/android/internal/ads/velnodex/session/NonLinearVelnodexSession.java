/*
 * VOD variant of VelnodexSession whose only own behaviour is choosing the session type; the base
 * class does the attaching, listener registration and stopping.
 */
package com.valsafen.android.internal.ads.velnodex.session;

import com.valsafen.android.api.player.RequestCallback;
import com.valsafen.android.api.source.TypedSource;
import com.valsafen.android.internal.ads.velnodex.VelnoDexUiBridge;
import com.valsafen.android.internal.player.PlayerImpl;
import com.velnodex.android.hls.analytic.Session;
import com.velnodex.android.hls.analytic.SessionNonLinear;

public class NonLinearVelnodexSession extends VelnodexSession<SessionNonLinear> {

    @Override
    public void createSession(RequestCallback<SessionNonLinear> doneCallback, RequestCallback<Session.State> errorCallback) {
        // Success goes through SessionCreatedCallback, which wires the session up before calling
        // doneCallback; any state other than INITIALISED reaches errorCallback.
        SessionNonLinear.create(
                new SessionCreationListener<>(
                        new SessionCreatedCallback(this, doneCallback),
                        errorCallback),
                buildSessionProperties()
        );
    }

    protected NonLinearVelnodexSession(PlayerImpl player, TypedSource typedSource, VelnoDexUiBridge uiBridge) {
        super(player, typedSource, uiBridge);
    }
}
