/*
 * Builds the concrete cue object for a JSON cue according to the track type. TTML tracks get a
 * TextTrackEvent, date range tracks get a DateRangeCueImpl when its dates parse, and any other
 * type gets a plain TextTrackCueImpl. parseCue is the detached variant used for matching, with no
 * dispatcher or reference.
 */
package com.valsafen.android.internal.player.texttrack.cue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valsafen.android.api.player.track.texttrack.TextTrackType;
import com.valsafen.android.api.player.track.texttrack.cue.TextTrackCue;
import com.valsafen.android.internal.event.AbstractJsEventManager;
import com.valsafen.android.internal.exoplayer.texttrack.TtmlTrackType;
import com.valsafen.android.internal.util.InternalConstants;

import java.text.ParseException;

import json.JsonReader;

import org.json.JSONObject;

public class TextTrackCueFactory {

    private static final String TAG = "TextTrackCueFactory";

    @NonNull
    public static TextTrackCueImpl createCue(@Nullable AbstractJsEventManager playerEventDispatcher, @Nullable String objectRef, @NonNull JSONObject cue, @NonNull TextTrackType type) {
        JsonReader jsonObj = new JsonReader(cue);
        // TTML builds a cue carrying a TTML type, DATERANGE a date range cue.
        switch (type) {
            case TTML:
                String ttmlType = cue.optString("ttmlType");
                // Missing times become NaN through optDouble rather than throwing.
                return new TextTrackEvent(playerEventDispatcher, objectRef, jsonObj.getString("id"), cue.optDouble("startTime"), cue.optDouble("endTime"), jsonObj.getObject("content"), TtmlTrackType.fromType(ttmlType));
            case DATERANGE:
                try {
                    DateRangeCueImpl dateRangeCue = new DateRangeCueImpl(playerEventDispatcher, objectRef, jsonObj.getString("id"), cue.optDouble("startTime"), cue.optDouble("endTime"), jsonObj.getObject("content"), InternalConstants.parseDate(cue.optString("startDate")));
                    // An unparseable endDate also lands in the catch, so the partly built date
                    // range cue is dropped and a plain cue is returned instead.
                    DateRangeParser.applyAttributes(cue, dateRangeCue);
                    return dateRangeCue;
                } catch (ParseException e) {
                    return new TextTrackCueImpl(playerEventDispatcher, objectRef, jsonObj.getString("id"), cue.optDouble("startTime"), cue.optDouble("endTime"), jsonObj.getObject("content"));
                }
            default:
                return new TextTrackCueImpl(playerEventDispatcher, objectRef, jsonObj.getString("id"), cue.optDouble("startTime"), cue.optDouble("endTime"), jsonObj.getObject("content"));
        }
    }

    public static TextTrackCue parseCue(JSONObject cue) {
        // NONE always takes the default branch, so the result is a plain TextTrackCueImpl whose
        // empty registerListeners never touches the null dispatcher.
        return createCue(null, null, cue, TextTrackType.NONE);
    }
}
