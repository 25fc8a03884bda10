package com.valsafen.android.internal.ads.velnodex;

import com.valsafen.android.api.player.RequestCallback;
import com.valsafen.android.api.source.SourceDescription;
import com.valsafen.android.api.source.TypedSource;
import com.valsafen.android.api.source.ssai.SsaiDescription;
import com.valsafen.android.api.source.ssai.VelnoDexDescription;
import com.valsafen.android.internal.ads.velnodex.session.VelnoDexSessionCallback;
import com.valsafen.android.internal.ads.velnodex.session.VelnodexSession;
import com.valsafen.android.internal.player.AsyncSourceChangePreProcessor;
import com.valsafen.android.internal.player.PlayerImpl;
import com.valsafen.android.internal.util.JavaScriptBridge;
import com.velnodex.android.hls.analytic.Session;

/**
 * It creates a VelnoDex session based on the provided configuration
 * and searches the new source if a VelnoDex integration is defined.
 * In other words the player will get set up with the modified source.
 * In case none of the sources is VelnoDex the original source is passed on unchanged.
 */
public class VelnoDexSourceChangeProcessor implements AsyncSourceChangePreProcessor {
    private VelnoDexUiBridge uiBridge;
    private JavaScriptBridge javascript;

    private VelnodexSession velnodexSession;

    private PlayerImpl player;

    VelnoDexSessionCallback sessionInitCallback;

    public VelnoDexSourceChangeProcessor(PlayerImpl player, VelnoDexUiBridge uiBridge, JavaScriptBridge javascript, VelnoDexSessionCallback sessionInitCallback) {
        this.player = player;
        this.uiBridge = uiBridge;
        this.javascript = javascript;
        this.sessionInitCallback = sessionInitCallback;
    }

    /**
     * Returns the first source whose SSAI description is VelnoDex, or null if there is none. Any
     * later VelnoDex sources are ignored.
     */
    private TypedSource findVelnoDexSource(SourceDescription sourceDescription) {
        for (TypedSource source : sourceDescription.getSources()) {
            SsaiDescription ssai = source.getSsai();
            if (ssai != null && ssai instanceof VelnoDexDescription) {
                return source;
            }
        }
        return null;
    }

    /**
     * Does nothing when no session has been created.
     */
    public void stopSession() {
        if (velnodexSession != null) {
            velnodexSession.stop();
        }
    }

    @Override
    public void handleNewSource(SourceDescription original, RequestCallback<SourceDescription> request) {
        // Finish old velnodex session
        if (this.velnodexSession != null) {
            this.velnodexSession.stop();
        }

        // search new source afterwards
        boolean hasVelnoDexSource = original != null && findVelnoDexSource(original) != null;

        // The old session is stopped for every new source, including non-VelnoDex ones, so a
        // session never outlives a source change.
        if (hasVelnoDexSource) {
            // A null outcome falls back to the original description. In this branch original is
            // non-null, so request never receives null.
            RequestCallback<SourceDescription> callback = new RequestCallback<SourceDescription>() {
                @Override
                public void handleResult(SourceDescription outcome) {
                    if(outcome != null){
                        request.handleResult(outcome);
                    }
                    else {
                        request.handleResult(original);
                    }
                }
            };
            TypedSource src = findVelnoDexSource(original);
            if (src != null) {
                // velnodex has a new source, set it up
                this.velnodexSession = VelnodexSession.create(this.player, src, uiBridge);
                // Both callbacks share the wrapped callback. Success delivers the rewritten
                // source; the state path delivers null, meaning the original source.
                this.velnodexSession.createSession(new SessionInitSourceCallback(this, original, src, callback), new SessionStateCallback(this, callback));
            } else {
                // none of the sources is a velnodex source, sourceChange void
                callback.handleResult(null);
            }
        } else {
            // no pre-processing is needed
            request.handleResult(original);
        }
    }

    /**
     * Requires a prior handleNewSource with a VelnoDex source; until then velnodexSession is null.
     */
    public Session getSession() {
        return this.velnodexSession.getSession();
    }
}
