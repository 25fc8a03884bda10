package valsatec.event.impl;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.valsatec.ValsaTecEvent;
import com.valsafen.android.internal.event.b_2;

import java.util.Date;

/**
 * Common parent of these events. Its package-private constructor means only this package can
 * subclass it.
 */
public abstract class BaseValsaTecEvent<E extends ValsaTecEvent<E>> extends b_2<E> implements ValsaTecEvent<E> {
    BaseValsaTecEvent(EventType<E> type, Date timeStamp) {
        super(type, timeStamp);
    }

}
