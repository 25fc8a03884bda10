/*
 * Builds the concrete Event for an event type from the JSON payload sent by JavaScript and its
 * dispatcher.
 */
package com.valsafen.android.internal.event;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.internal.util.JavaScriptBridge;

import org.json.JSONObject;

public interface EventFactory<E extends Event, D extends EventDispatcher> {

    E createEvent(JavaScriptBridge javaScript, EventTypeDefinition<E, D> eventType, JSONObject data, D dispatcher);

}
