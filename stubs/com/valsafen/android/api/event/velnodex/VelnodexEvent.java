// Stand-in for the video SDK's public API type com.valsafen.android.api.event.velnodex.VelnodexEvent (not served by
// any registry): a type only.
package com.valsafen.android.api.event.velnodex;

import com.valsafen.android.api.event.Event;

public interface VelnodexEvent<E extends VelnodexEvent> extends Event<E> {
}
