package vr;

import com.valsafen.android.api.event.EventListener;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.vr.VREvent;
import com.valsafen.android.api.vr.VR;
import com.valsafen.android.internal.event.AbstractJsEventManager;
import com.valsafen.android.internal.event.InternalEventDispatcher;

/**
 * Java view of player.vr: its event listeners live in the shared player event manager.
 */
public class VRImpl implements VR, InternalEventDispatcher<VREvent> {

    private static final String PLAYER_VR_JS = "player.vr";
    private final AbstractJsEventManager playerEventDispatcher;

    public VRImpl(AbstractJsEventManager playerEventDispatcher) {
        this.playerEventDispatcher = playerEventDispatcher;
    }

    @Override
    public String getJsRef() {
        return PLAYER_VR_JS;
    }

    @Override
    public AbstractJsEventManager getPlayerEventDispatcher() {
        return playerEventDispatcher;
    }

    @Override
    public <T extends VREvent> void addEventListener(EventType<T> type, EventListener<? super T> listener) {
        playerEventDispatcher.addEventListener(this, type, listener);
    }

    @Override
    public <T extends VREvent> void removeEventListener(EventType<T> type, EventListener<? super T> listener) {
        playerEventDispatcher.removeEventListener(this, type, listener);
    }
}
