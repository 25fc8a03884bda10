/*
 * Holds, for one dispatcher, the handlers registered per EventType together with the dispatcher
 * object itself, which handleEvent passes to the event factory. EventTypeDefinition does not
 * override equals, so types are matched by identity in the map and by name only through
 * getEventTypeByName.
 */
package com.valsafen.android.internal.event;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

class DispatcherListeners<E extends Event, EL extends EventHandlerInterface> {

    private final Map<EventType, CopyOnWriteArrayList<EL>> listeners = new HashMap<>();

    private final InternalEventDispatcher<? super E> dispatcher;

    DispatcherListeners(InternalEventDispatcher<? super E> dispatcher) {
        this.dispatcher = dispatcher;
    }

    /**
     * Linear scan of registered types; returns the first whose name matches, or null when none
     * does.
     */
    public EventType<E> getEventTypeByName(String type) {
        for (EventType<E> eventType : listeners.keySet()) {
            if (eventType.getName().equals(type)) {
                return eventType;
            }
        }
        return null;
    }

    /**
     * Retrieves the list of listeners or processors to be triggered.
     * A copy of that list is created to ensure concurrency.
     * Therefore, listeners or processors can be removed during their notification.
     */
    public List<EL> getListeners(EventType<E> eventType) {
        List<EL> listenerList = listeners.get(eventType);
        // Never returns null: an unknown type gives an empty list.
        if (listenerList == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(listenerList);
    }

    public void addListener(EventType<E> eventType, EL handler) {
        // A new list replaces a missing or empty one, so an emptied type starts afresh.
        if (!hasListeners(eventType)) {
            listeners.put(eventType, new CopyOnWriteArrayList<EL>());
        }

        listeners.get(eventType).add(handler);
    }

    public void removeListener(EventType<E> eventType, EL handler) {
        List<EL> list = listeners.get(eventType);
        if (list != null) {
            list.remove(handler);
        }
    }

    public InternalEventDispatcher<? super E> getDispatcher() {
        return dispatcher;
    }

    /**
     * Both a missing list and an empty one count as no handlers.
     */
    public <E extends Event> boolean hasListeners(EventType<E> type) {
        return listeners.get(type) != null && !listeners.get(type).isEmpty();
    }
}
