/*
 * Describes an event type by name, the factory that builds its Event, and the JavaScript processor
 * function expression combined with the Java callback when the JS listener is added. The
 * two-argument constructor uses the standard processor function; toString returns the name, which
 * JavaScriptEventManager quotes into script.
 */
package com.valsafen.android.internal.event;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.EventType;

public class EventTypeDefinition<E extends Event, D extends EventDispatcher> implements EventType<E> {
    private static final String STANDARD_JS_PROCESSOR_FUNC = "valsafenEventProcessors.std_processor";
    /**
     * Public so callers can pass it as customEventProcessor.
     */
    public static final String JS_EVENT_NULLIFIER_FUNC = "valsafenEventProcessors.empty_processor";
    private final String name;
    private final EventFactory<E, D> eventFactory;
    private final String jsEventProcessorFunc;


    public EventTypeDefinition(String name, EventFactory<E, D> eventFactory, String customEventProcessor) {
        this.name = name;
        this.eventFactory = eventFactory;
        this.jsEventProcessorFunc = customEventProcessor;
    }

    public EventTypeDefinition(String name, EventFactory<E, D> eventFactory) {
        this(name, eventFactory, STANDARD_JS_PROCESSOR_FUNC);
    }

    public EventFactory<E, D> getEventFactory() {
        return eventFactory;
    }

    public String getJsEventProcessorFunc() {
        return jsEventProcessorFunc;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
