// Stand-in for the video SDK's public API type
// com.valsafen.android.api.player.track.texttrack.cue.DateRangeCue (no registry serves the SDK):
// an HLS EXT-X-DATERANGE cue, as DateRangeCueImpl implements it.
package com.valsafen.android.api.player.track.texttrack.cue;

import java.util.Date;
import java.util.Map;

public interface DateRangeCue extends TextTrackCue {

    String getAttributeClass();

    Date getStartDate();

    Date getEndDate();

    Double getDuration();

    Double getPlannedDuration();

    boolean isEndOnNext();

    byte[] getScte35Cmd();

    byte[] getScte35In();

    byte[] getScte35Out();

    CustomAttributes getCustomAttributes();

    interface CustomAttributes {

        byte[] getBytes(String name);

        Double getDouble(String name);

        String getString(String name);

        Map<String, Object> asMap();
    }
}
