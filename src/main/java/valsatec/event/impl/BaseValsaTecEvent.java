/*
 * Common base of every event class here, joining BaseEvent's stored type and timestamp with the
 * ValsaTecEvent interface.
 */
package valsatec.event.impl;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.valsatec.ValsaTecEvent;
import com.valsafen.android.internal.event.BaseEvent;

import java.util.Date;

public abstract class BaseValsaTecEvent<E extends ValsaTecEvent<E>> extends BaseEvent<E> implements ValsaTecEvent<E> {
    /**
     * Package-private, which keeps all subclasses in this package.
     */
    BaseValsaTecEvent(EventType<E> type, Date timeStamp) {
        super(type, timeStamp);
    }

}
