// Stand-in for the renamed third-party VelnoDex SSAI SDK type com.velnodex.util.event.EventSourceImpl
// (not served by any registry): a source that hands each notified event to its listeners.
package com.velnodex.util.event;

import java.util.ArrayList;
import java.util.List;

public class EventSourceImpl<T> {
    private final List<EventListener<T>> listeners = new ArrayList<>();

    public void addListener(EventListener<T> listener) {
        listeners.add(listener);
    }

    public void notify(T event) {
        for (EventListener<T> listener : listeners) {
            listener.handle(event);
        }
    }
}
