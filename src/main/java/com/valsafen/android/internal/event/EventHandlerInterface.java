package com.valsafen.android.internal.event;

import com.valsafen.android.api.event.Event;

/**
 * Marks what the event manager keeps per dispatcher and event type: listeners and processors.
 */
public interface EventHandlerInterface<E extends Event> {
}
