package com.valsafen.android.internal.valsatec;

import com.valsafen.android.api.event.EventListener;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.valsatec.ValsaTecEvent;
import com.valsafen.android.internal.event.AbstractJsEventManager;
import com.valsafen.android.internal.event.InternalEventDispatcher;

/**
 * A ValsaTec object of the web player: its event listeners live in the shared player event
 * manager under its JavaScript reference.
 */
abstract class ValsaTecDispatcher implements InternalEventDispatcher<ValsaTecEvent> {

    private final AbstractJsEventManager playerEventDispatcher;
    private final String jsRef;

    ValsaTecDispatcher(AbstractJsEventManager playerEventDispatcher, String jsRef) {
        this.playerEventDispatcher = playerEventDispatcher;
        this.jsRef = jsRef;
    }

    @Override
    public String getJsRef() {
        return jsRef;
    }

    @Override
    public AbstractJsEventManager getPlayerEventDispatcher() {
        return playerEventDispatcher;
    }

    @Override
    public <T extends ValsaTecEvent> void addEventListener(EventType<T> type, EventListener<? super T> listener) {
        playerEventDispatcher.addEventListener(this, type, listener);
    }

    @Override
    public <T extends ValsaTecEvent> void removeEventListener(EventType<T> type, EventListener<? super T> listener) {
        playerEventDispatcher.removeEventListener(this, type, listener);
    }
}
