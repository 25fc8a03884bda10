/*
 * Handles exit-cue events on one metadata text track by passing this processor's track and the
 * exiting cue to Id3Handler.updateCueMetadata, which may publish timed metadata.
 */
package com.valsafen.android.internal.ads.velnodex.session;

import com.valsafen.android.api.event.track.texttrack.ExitCueEvent;
import com.valsafen.android.api.player.track.texttrack.TextTrack;
import json.JsonReader;

class ExitCueHandler extends Id3Handler.TrackCueProcessor {

    private final Id3Handler id3Handler;

    ExitCueHandler(Id3Handler id3Handler, TextTrack track) {
        // TrackCueProcessor is an inner class of Id3Handler, so its constructor needs this
        // qualified super call with the enclosing instance.
        id3Handler.super(track);
        this.id3Handler = id3Handler;
    }

    @Override
    public void handle(ExitCueEvent exitCueEvent, JsonReader context) {
        Id3Handler.updateCueMetadata(id3Handler, track, exitCueEvent.getCue());
    }
}
