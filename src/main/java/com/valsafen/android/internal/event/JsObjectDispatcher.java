/*
 * Subclasses pass the shared event manager and their JavaScript reference once, at construction.
 * Adding or removing a listener then hands this object, the type and the listener to that manager,
 * which keeps handlers per dispatcher and event type.
 */
package com.valsafen.android.internal.event;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventListener;
import com.valsafen.android.api.event.EventType;

/**
 * An object of the web player: its event listeners live in the shared player event manager under
 * its JavaScript reference.
 */
public abstract class JsObjectDispatcher<E extends Event> implements InternalEventDispatcher<E> {

    private final AbstractJsEventManager playerEventDispatcher;
    /**
     * Set once and never changed, so all of this object's handlers stay under one key for its
     * whole life.
     */
    private final String jsRef;

    protected JsObjectDispatcher(AbstractJsEventManager playerEventDispatcher, String jsRef) {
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
    public <T extends E> void addEventListener(EventType<T> type, EventListener<? super T> listener) {
        // Passes the dispatcher itself instead of jsRef, so the manager reads the reference
        // through getJsRef.
        playerEventDispatcher.addEventListener(this, type, listener);
    }

    @Override
    public <T extends E> void removeEventListener(EventType<T> type, EventListener<? super T> listener) {
        playerEventDispatcher.removeEventListener(this, type, listener);
    }
}
