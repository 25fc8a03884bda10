// Stand-in for the video SDK's public API type com.valsafen.android.api.event.track.texttrack.texttrackcue.UpdateEvent (no registry
// serves the SDK); only what the tree's event classes implement and call.
package com.valsafen.android.api.event.track.texttrack.texttrackcue;

public interface UpdateEvent extends TextTrackCueEvent<UpdateEvent> {
}
