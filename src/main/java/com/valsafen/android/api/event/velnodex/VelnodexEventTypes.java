package com.valsafen.android.api.event.velnodex;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.internal.event.EventTypeDefinition;
import com.valsafen.android.internal.event.EventTypeRegistry;

import velnodex.VelnodexImpl;
import velnodex.event.VelnodexSessionChangedEvent;

public class VelnodexEventTypes {
    /**
     * Kept above SESSIONCHANGED because static fields initialise in textual order, and that
     * constant registers itself here while the class loads.
     */
    private static final EventTypeRegistry<VelnodexEvent, VelnodexImpl> registry = new EventTypeRegistry<>();

    public static EventTypeRegistry<VelnodexEvent, VelnodexImpl> getRegistry() {
        return registry;
    }

    /**
     * The {@code sessionchanged} event is fired when
     * the state of Velnodex session changed and custom data should be refreshed.
     */
    public static final EventType<SessionChangedEvent> SESSIONCHANGED = registry.register(new EventTypeDefinition<>("sessionchanged", VelnodexSessionChangedEvent.FACTORY));
}
