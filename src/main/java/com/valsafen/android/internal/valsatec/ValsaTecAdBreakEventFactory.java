package com.valsafen.android.internal.valsatec;

import com.valsafen.android.api.event.valsatec.ValsaTecEvent;
import com.valsafen.android.internal.event.EventFactory;

/**
 * Builds the ValsaTec events of an ad break.
 */
public interface ValsaTecAdBreakEventFactory<E extends ValsaTecEvent> extends EventFactory<E, ValsaTecAdBreakImpl> {
}
