/*
 * Binds an event type name to the factory that builds its events, with PlayerImpl fixed as the
 * dispatcher type and an optional JavaScript processor method name. Both constructors only forward
 * their arguments to EventTypeDefinition.
 */
package app.player.event;

import com.valsafen.android.api.event.player.PlayerEvent;
import com.valsafen.android.internal.event.EventFactory;
import com.valsafen.android.internal.event.EventTypeDefinition;
import com.valsafen.android.internal.player.PlayerImpl;

/**
 * Implementation of the `PlayerEventType`.
 */
public class PlayerEventType<E extends PlayerEvent<E>> extends EventTypeDefinition<E, PlayerImpl> {

    public PlayerEventType(String eventTypeName, EventFactory<E, PlayerImpl> eventFactory) {
        super(eventTypeName, eventFactory);
    }

    public PlayerEventType(String eventTypeName, EventFactory<E, PlayerImpl> eventFactory, String jsProcessorMethodName) {
        super(eventTypeName, eventFactory, jsProcessorMethodName);
    }

}
