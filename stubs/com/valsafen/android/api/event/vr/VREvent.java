// Stand-in for the video SDK's public API type com.valsafen.android.api.event.vr.VREvent (not served by any
// registry): a type only.
package com.valsafen.android.api.event.vr;

import com.valsafen.android.api.event.Event;

public interface VREvent<E extends VREvent> extends Event<E> {
}
