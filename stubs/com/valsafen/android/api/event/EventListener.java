// Stand-in for the video SDK's public API type com.valsafen.android.api.event.EventListener: only
// the members the tree calls. It is an EventHandlerInterface, so the SDK's event manager keeps
// listeners and processors alike.
package com.valsafen.android.api.event;

import com.valsafen.android.internal.event.EventHandlerInterface;

public interface EventListener<E extends Event> extends EventHandlerInterface<E> {

    void handleEvent(E event);
}
