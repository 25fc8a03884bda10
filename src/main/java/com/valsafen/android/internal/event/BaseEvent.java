package com.valsafen.android.internal.event;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventType;

import java.util.Date;

/**
 * Immutable base holding the event type and the date it was created with.
 */
public class BaseEvent<E extends Event> implements Event<E> {

    private final EventType<E> type;
    private final Date date;

    protected BaseEvent(EventType<E> type, Date date) {
        this.type = type;
        this.date = date;
    }

    @Override
    public Date getDate() {
        return date;
    }

    @Override
    public EventType<E> getType() {
        return type;
    }

    @Override
    public String toString() {
        return "Event{" +
                "type=" + type +
                ", date=" + date +
                '}';
    }
}
