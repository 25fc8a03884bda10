/*
 * Handler that receives the built event and a reader over the raw payload.
 */
package com.valsafen.android.internal.event;

import com.valsafen.android.api.event.Event;

import json.JsonReader;

public interface EventProcessor<E extends Event> extends EventHandlerInterface<E> {

    void handle(E event, JsonReader reader);

}
