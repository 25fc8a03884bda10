/*
 * Shared base for controller reply events, adding nothing beyond BaseValsaTecEvent.
 */
package valsatec.event.impl;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.valsatec.ValsaTecEvent;

import java.util.Date;

public abstract class BaseResponseEvent<E extends ValsaTecEvent<E>> extends BaseValsaTecEvent<E> {
    /**
     * Package-private, so only classes in this package can extend it.
     */
    BaseResponseEvent(EventType<E> type, Date timeStamp) {
        super(type, timeStamp);
    }

}
