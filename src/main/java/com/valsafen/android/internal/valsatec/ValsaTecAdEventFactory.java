package com.valsafen.android.internal.valsatec;

import com.valsafen.android.api.event.valsatec.ValsaTecEvent;
import com.valsafen.android.internal.event.EventFactory;

/**
 * Builds the ValsaTec events of an ad.
 */
public interface ValsaTecAdEventFactory<E extends ValsaTecEvent> extends EventFactory<E, ValsaTecAdImpl> {
}
