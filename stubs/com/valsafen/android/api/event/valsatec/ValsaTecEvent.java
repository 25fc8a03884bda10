// Stand-in for the video SDK's public API type com.valsafen.android.api.event.valsatec.ValsaTecEvent (not served by
// any registry): a type only.
package com.valsafen.android.api.event.valsatec;

import com.valsafen.android.api.event.Event;

public interface ValsaTecEvent<E extends ValsaTecEvent> extends Event<E> {
}
