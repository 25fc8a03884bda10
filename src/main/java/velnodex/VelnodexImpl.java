package velnodex;

import com.valsafen.android.api.event.velnodex.VelnodexEvent;
import com.valsafen.android.api.velnodex.Velnodex;
import com.valsafen.android.internal.event.AbstractJsEventManager;
import com.valsafen.android.internal.event.JsObjectDispatcher;

/**
 * Java view of player.velnodex: its event listeners live in the shared player event manager.
 * stop() runs the given stopper (the VelnoDex source processor ending its session).
 */
public class VelnodexImpl extends JsObjectDispatcher<VelnodexEvent> implements Velnodex {

    private static final String PLAYER_VELNODEX_JS = "player.velnodex";
    private final Runnable sessionStopper;

    public VelnodexImpl(AbstractJsEventManager playerEventDispatcher, Runnable sessionStopper) {
        super(playerEventDispatcher, PLAYER_VELNODEX_JS);
        this.sessionStopper = sessionStopper;
    }

    public void stop() {
        sessionStopper.run();
    }
}
