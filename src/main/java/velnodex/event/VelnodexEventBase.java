/*
 * Abstract base for Velnodex events that passes type and timestamp to BaseEvent; its
 * package-private constructor limits subclasses to velnodex.event.
 */
package velnodex.event;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.velnodex.VelnodexEvent;
import com.valsafen.android.internal.event.BaseEvent;

import java.util.Date;

public abstract class VelnodexEventBase<E extends VelnodexEvent<E>> extends BaseEvent<E>
        implements VelnodexEvent<E> {

    VelnodexEventBase(EventType<E> type, Date timestamp) {
        super(type, timestamp);
    }
}
