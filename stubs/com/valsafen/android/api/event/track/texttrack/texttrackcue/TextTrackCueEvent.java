// Stand-in for the video SDK's public API type com.valsafen.android.api.event.track.texttrack.texttrackcue.TextTrackCueEvent (no registry
// serves the SDK); only what the tree's event classes implement and call.
package com.valsafen.android.api.event.track.texttrack.texttrackcue;

import com.valsafen.android.api.event.Event;

public interface TextTrackCueEvent<E extends Event> extends Event<E> {
}
