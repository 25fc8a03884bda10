package velnodex;

import com.valsafen.android.api.event.EventListener;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.velnodex.VelnodexEvent;
import com.valsafen.android.api.velnodex.Velnodex;
import com.valsafen.android.internal.event.AbstractJsEventManager;
import com.valsafen.android.internal.event.InternalEventDispatcher;

/**
 * Java view of player.velnodex: its event listeners live in the shared player event manager.
 * stop() runs the given stopper (the VelnoDex source processor ending its session).
 */
public class VelnodexImpl implements Velnodex, InternalEventDispatcher<VelnodexEvent> {

    private static final String PLAYER_VELNODEX_JS = "player.velnodex";
    private final AbstractJsEventManager playerEventDispatcher;
    private final Runnable sessionStopper;

    public VelnodexImpl(AbstractJsEventManager playerEventDispatcher, Runnable sessionStopper) {
        this.playerEventDispatcher = playerEventDispatcher;
        this.sessionStopper = sessionStopper;
    }

    public void stop() {
        sessionStopper.run();
    }

    @Override
    public String getJsRef() {
        return PLAYER_VELNODEX_JS;
    }

    @Override
    public AbstractJsEventManager getPlayerEventDispatcher() {
        return playerEventDispatcher;
    }

    @Override
    public <T extends VelnodexEvent> void addEventListener(EventType<T> type, EventListener<? super T> listener) {
        playerEventDispatcher.addEventListener(this, type, listener);
    }

    @Override
    public <T extends VelnodexEvent> void removeEventListener(EventType<T> type, EventListener<? super T> listener) {
        playerEventDispatcher.removeEventListener(this, type, listener);
    }
}
