package com.valsafen.android.internal.valsatec;

import com.valsafen.android.api.event.valsatec.ValsaTecEvent;
import com.valsafen.android.internal.event.EventFactory;

/**
 * Builds the ValsaTec ping, preplay and asset-info response events, from the controller.
 */
public interface ValsaTecEventFactory<E extends ValsaTecEvent> extends EventFactory<E, ValsaTecController> {
}
