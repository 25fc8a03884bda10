/*
 * Keeps Java event listeners and event processors per JavaScript dispatcher reference and relays
 * events raised in JavaScript to them. Two maps keyed by the dispatcher's JS ref each hold a
 * DispatcherListeners; a JS-side listener is added through addJsEventListener only when an event
 * type gets its first handler in either map, and dropped through removeJsEventListener once
 * neither map has one left. JavaScript calls handleEvent, which moves to the main thread, builds
 * the Event with the type's factory, then runs processors before listeners. Subclasses supply the
 * three JS-side hooks.
 */
package com.valsafen.android.internal.event;

import android.webkit.JavascriptInterface;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventListener;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.internal.util.JavaScriptBridge;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import json.JsonReader;
import runtime.MainThreadRunner;

public abstract class AbstractJsEventManager {

    protected final Map<String, DispatcherListeners<? extends Event, EventListener>> eventListenersMap;
    protected final Map<String, DispatcherListeners<? extends Event, EventProcessor>> eventProcessorsMap;

    /**
     * Handed to each EventFactory when building events and used by subclasses to run script.
     */
    protected final JavaScriptBridge javaScript;

    public AbstractJsEventManager(JavaScriptBridge javaScript) {
        this.javaScript = javaScript;

        eventListenersMap = new HashMap<>();
        eventProcessorsMap = new HashMap<>();
    }

    /**
     * Shared by addEventListener and addEventProcessor; the map argument picks which collection
     * receives the handler, while the duplicate check below always consults both.
     */
    private <E extends Event, D extends InternalEventDispatcher<? super E>, EH extends EventHandlerInterface<? extends Event>>
    void addEventHandler(D dispatcher, EventType<E> eventType, EH eventHandler, Map<String, DispatcherListeners<? extends Event, EH>> map) {
        String dispatcherRef = dispatcher.getJsRef();

        if (map.get(dispatcherRef) == null) {
            map.put(dispatcherRef, new DispatcherListeners<>(dispatcher));
        }

        DispatcherListeners listeners = eventListenersMap.get(dispatcher.getJsRef());
        DispatcherListeners processors = eventProcessorsMap.get(dispatcher.getJsRef());
        // One JS listener serves both maps, so it is added only if neither holds a handler for
        // this type yet; e.g. a listener for "play" followed by a processor for "play" registers
        // in JavaScript once.
        boolean hasNoEventNameDefinedYet = (listeners == null || !listeners.hasListeners(eventType))
                && (processors == null || !processors.hasListeners(eventType));
        if (hasNoEventNameDefinedYet) {
            // Casts the type, so an EventType that is not an EventTypeDefinition throws
            // ClassCastException here.
            addJsEventListener(dispatcherRef,(EventTypeDefinition) eventType);
        }

        ((DispatcherListeners) map.get(dispatcherRef)).addListener(eventType, eventHandler);
    }


    public void removeAllListeners() {
        // Keys are copied first because removing from a HashMap while iterating its key set throws
        // ConcurrentModificationException.
        String[] dispatcherRefs = eventListenersMap.keySet().toArray(new String[0]);
        for (String dispatcherRef : dispatcherRefs) {
            eventListenersMap.remove(dispatcherRef);
            removeAllJsEventListeners(dispatcherRef);
        }

        dispatcherRefs = eventProcessorsMap.keySet().toArray(new String[0]);
        for (String dispatcherRef : dispatcherRefs) {
            eventProcessorsMap.remove(dispatcherRef);
            removeAllJsEventListeners(dispatcherRef);
        }
    }

    /**
     * Drops both Java entries for the dispatcher, then clears every JS listener under its ref.
     */
    public void removeDispatcherListeners(InternalEventDispatcher eventDispatcher) {
        eventListenersMap.remove(eventDispatcher.getJsRef());
        eventProcessorsMap.remove(eventDispatcher.getJsRef());

        removeAllJsEventListeners(eventDispatcher.getJsRef());
    }

    /**
     * Acts only if the type has listeners; the JS listener is removed only when no listener and no
     * processor for the type remain, and the emptied map entry itself is kept.
     */
    public <E extends Event, D extends InternalEventDispatcher<? super E>> void removeEventListener(
            D dispatcher, EventType<E> eventType, EventListener<? super E> listener) {
        String dispatcherRef = dispatcher.getJsRef();
        DispatcherListeners listeners = eventListenersMap.get(dispatcher.getJsRef());
        DispatcherListeners<? extends Event, EventProcessor> processors = eventProcessorsMap.get(dispatcher.getJsRef());
        if (listeners != null && listeners.hasListeners(eventType)) {
            listeners.removeListener(eventType, listener);
            if (!listeners.hasListeners(eventType) && (processors == null || !processors.hasListeners(eventType))) {
                removeJsEventListener(dispatcherRef, eventType);
            }
        }

    }

    /**
     * Mirror of removeEventListener for processors, with the same rule for removing the JS
     * listener.
     */
    public <E extends Event, D extends InternalEventDispatcher<? super E>> void removeEventProcessor(
            D dispatcher, EventType<E> eventType, EventProcessor processor) {
        String dispatcherRef = dispatcher.getJsRef();
        DispatcherListeners listeners = eventListenersMap.get(dispatcher.getJsRef());
        DispatcherListeners processors = eventProcessorsMap.get(dispatcher.getJsRef());
        if (processors != null && processors.hasListeners(eventType)) {
            processors.removeListener(eventType, processor);
            if ((listeners == null || !listeners.hasListeners(eventType)) && !processors.hasListeners(eventType)) {
                removeJsEventListener(dispatcherRef, eventType);
            }
        }
    }

    public <E extends Event, D extends InternalEventDispatcher<? super E>> void addEventListener(D dispatcher,
                                                                                                 EventType<E> eventType, EventListener<? super E> eventHandler) {
        addEventHandler(dispatcher, eventType, eventHandler, eventListenersMap);
    }

    public <E extends Event, D extends InternalEventDispatcher<? super E>> void addEventProcessor(D dispatcher,
                                                                                                  EventType<E> eventType, EventProcessor eventHandler) {
        addEventHandler(dispatcher, eventType, eventHandler, eventProcessorsMap);
    }


    protected abstract void removeAllJsEventListeners(String dispatcherRef);

    protected abstract void removeJsEventListener(String dispatcherRef, EventType type);

    protected abstract void addJsEventListener(String dispatcherRef, EventTypeDefinition type);

    /**
     * JavaScript calls this with the dispatcher ref, type name and serialized event; the work is
     * moved to the main thread so handlers run there.
     */
    @JavascriptInterface
    public void handleEvent(final String dispatcher, final String type, final String jsonString) {

        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // look the event type up by name, processors first, then listeners
                DispatcherListeners dispatcherListeners = eventProcessorsMap.get(dispatcher);
                // Either map's entry can resolve the name; if neither the ref nor the name is
                // known the event is dropped silently.
                if (dispatcherListeners == null || dispatcherListeners.getEventTypeByName(type) == null) {
                    dispatcherListeners = eventListenersMap.get(dispatcher);

                    if (dispatcherListeners == null || dispatcherListeners.getEventTypeByName(type) == null) {
                        return;
                    }
                }

                // The resolved type object is the key used to fetch handlers from both maps.
                EventTypeDefinition eventType = (EventTypeDefinition) dispatcherListeners.getEventTypeByName(type);
                DispatcherListeners<? extends Event, EventProcessor> dispatcherProcessors = eventProcessorsMap.get(dispatcher);
                DispatcherListeners<? extends Event, EventListener> dispatcherEventListeners = eventListenersMap.get(dispatcher);

                List<EventListener> listeners = null;
                if (dispatcherEventListeners != null) {
                    listeners = dispatcherEventListeners.getListeners(eventType);
                }
                List<EventProcessor> processors = null;
                if (dispatcherProcessors != null) {
                    processors = dispatcherProcessors.getListeners(eventType);
                }

                InternalEventDispatcher eventDispatcher = dispatcherListeners.getDispatcher();

                // A payload of the literal text "undefined" yields no event, so nothing is
                // dispatched.
                Event event = createEvent(javaScript, jsonString, eventType, eventDispatcher);
                if (event == null)
                    return;

                // Processors run first, each with its own JsonReader over the raw payload, so
                // their effects are in place before listeners see the event.
                if (dispatcherProcessors != null && shouldProcess(dispatcher, eventType, dispatcherProcessors, jsonString) && processors != null) {
                    for (EventProcessor processor : processors) {
                        processor.handle(event, new JsonReader(jsonString));
                    }
                }
                if (dispatcherEventListeners != null && listeners != null) {
                    // Iterates a copy from getListeners, so a listener may remove itself during
                    // the loop.
                    for (EventListener listener : listeners) {
                        listener.handleEvent(event);
                    }
                }
            }


        });
    }

    /**
     * True when processors exist and the payload is not the literal text "undefined".
     */
    private boolean shouldProcess(String eventDispatcher, EventTypeDefinition type, DispatcherListeners<? extends Event, EventProcessor> processors, String jsonString) {
        return processors != null && !"undefined".equals(jsonString);
    }

    private static Event createEvent(
            JavaScriptBridge javaScript, String jsonString, EventTypeDefinition type, InternalEventDispatcher eventDispatcher) {

        EventFactory eventFactory = type.getEventFactory();
        if (!"undefined".equals(jsonString)) {
            return eventFactory.createEvent(
                    javaScript, type,
                    new JsonReader(jsonString).toJsonObject(),
                    eventDispatcher);
        }
        return null;
    }

}
