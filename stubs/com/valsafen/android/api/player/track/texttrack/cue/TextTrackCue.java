// Stand-in for the video SDK's public API type
// com.valsafen.android.api.player.track.texttrack.cue.TextTrackCue (no registry serves the SDK),
// as TextTrackCueImpl implements it.
package com.valsafen.android.api.player.track.texttrack.cue;

import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.track.texttrack.texttrackcue.TextTrackCueEvent;

import org.json.JSONObject;

public interface TextTrackCue extends EventDispatcher<TextTrackCueEvent> {

    String getId();

    double getStartTime();

    double getEndTime();

    JSONObject getContent();
}
