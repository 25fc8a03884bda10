// Stand-in for the video SDK's public API type com.valsafen.android.api.event.ads.AdEvent (not served by any
// registry): a type only.
package com.valsafen.android.api.event.ads;

import com.valsafen.android.api.event.Event;

public interface AdEvent<E extends AdEvent> extends Event<E> {
}
