/*
 * Live-stream session that owns a metadata source and an Id3Handler filling it from the player's
 * text tracks. After the live session is created, SessionCreatedCallback runs attachSession, which
 * hands the source to the session, and then registerListeners, which also starts the handler. stop
 * shuts down the base session first and then detaches the handler.
 */
package com.valsafen.android.internal.ads.velnodex.session;

import com.valsafen.android.api.player.RequestCallback;
import com.valsafen.android.api.source.TypedSource;
import com.valsafen.android.internal.ads.velnodex.VelnoDexUiBridge;
import com.valsafen.android.internal.player.PlayerImpl;
import com.velnodex.android.hls.analytic.Session;
import com.velnodex.android.hls.analytic.SessionLive;
import com.velnodex.hls.TimedMetadata;
import com.velnodex.util.event.EventSourceImpl;

public class LiveVelnodexSession extends VelnodexSession<SessionLive> {

    private final EventSourceImpl<TimedMetadata> metadataSource = new EventSourceImpl<>();
    private final Id3Handler id3Handler;

    protected LiveVelnodexSession(PlayerImpl player, TypedSource typedSource, VelnoDexUiBridge uiBridge) {
        super(player, typedSource, uiBridge);

        id3Handler = new Id3Handler(player.getTextTrackImpl(), metadataSource);
    }

    @Override
    protected void registerListeners() {
        super.registerListeners();
        id3Handler.start();
    }

    @Override
    public void createSession(RequestCallback<SessionLive> doneCallback, RequestCallback<Session.State> errorCallback) {
        // SessionLive.create reports through SessionCreationListener, whose success path runs
        // SessionCreatedCallback before the caller's doneCallback.
        SessionLive.create(new SessionCreationListener<>(new SessionCreatedCallback(this, doneCallback), errorCallback), buildSessionProperties());
    }

    @Override
    protected void attachSession() {
        super.attachSession();
        session.setTimedMetadataSource(metadataSource);
    }

    @Override
    public void stop() {
        super.stop();
        id3Handler.stop();
    }
}
