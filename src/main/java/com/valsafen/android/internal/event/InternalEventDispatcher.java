package com.valsafen.android.internal.event;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventDispatcher;

/**
 * A dispatcher backed by an object of the web player: its JavaScript reference keys its handlers
 * in the shared event manager.
 */
public interface InternalEventDispatcher<E extends Event> extends EventDispatcher<E> {

    String getJsRef();

    AbstractJsEventManager getPlayerEventDispatcher();
}
