package app.player.event;

import com.valsafen.android.api.event.player.PlayerEvent;
import com.valsafen.android.internal.event.EventFactory;
import com.valsafen.android.internal.event.c_2;
import com.valsafen.android.internal.player.a_2;

/**
 * Implementation of the `PlayerEventType`.
 */
public class PlayerEventType<E extends PlayerEvent<E>> extends c_2<E, a_2> {

    public PlayerEventType(String eventTypeName, EventFactory<E, a_2> eventFactory) {
        super(eventTypeName, eventFactory);
    }

    /**
     * Same as the two-argument form, but also passes a processor method name such as the
     * JS_PROCESSOR_FUNC constants.
     */
    public PlayerEventType(String eventTypeName, EventFactory<E, a_2> eventFactory, String jsProcesorMethodName) {
        super(eventTypeName, eventFactory, jsProcesorMethodName);
    }

}
