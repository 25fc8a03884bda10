/*
 * Common base for the player event classes here, adding no state and passing the type and date on
 * to BaseEvent.
 */
package app.player.event;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.player.PlayerEvent;
import com.valsafen.android.internal.event.BaseEvent;

import java.util.Date;

public abstract class BasePlayerEvent<E extends PlayerEvent<E>> extends BaseEvent<E> implements PlayerEvent<E> {

    protected BasePlayerEvent(EventType<E> type, Date date) {
        super(type, date);
    }

}
