/*
 * Stores event type definitions under their names, with a later registration of the same name
 * replacing the earlier one, and returns each definition typed as EventType.
 */
package com.valsafen.android.internal.event;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.EventType;

import java.util.HashMap;
import java.util.Map;

public class EventTypeRegistry<E extends Event, D extends EventDispatcher> {

    private Map<String, EventTypeDefinition<? extends E, D>> eventTypes = new HashMap<>();

    public <T extends E> EventType<T> register(EventTypeDefinition<T, D> eventType) {
        eventTypes.put(eventType.getName(), eventType);

        return eventType;
    }
}
