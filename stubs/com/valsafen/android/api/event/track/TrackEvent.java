// Stand-in for the video SDK's public API type com.valsafen.android.api.event.track.TrackEvent (no registry
// serves the SDK); only what the tree's event classes implement and call.
package com.valsafen.android.api.event.track;

import com.valsafen.android.api.event.Event;

public interface TrackEvent<E extends Event> extends Event<E> {
}
