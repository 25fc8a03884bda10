/*
 * Turns a JSON description of a player text track into a TextTrackImpl, or returns the one the
 * track list already holds under the same JavaScript reference. A new track is built in one pass.
 * The track type is read first because it decides which cue class each JSON cue becomes. Every cue
 * is then created with the JS reference at the same index of a separate mapping array, and the
 * remaining metadata is read. Last, the active cues are matched against the full cue list. The
 * instance form only stores the bridge, dispatcher and list so that getTrack can be called with a
 * raw JSON string.
 */
package com.valsafen.android.internal.player.texttrack;

import androidx.annotation.NonNull;

import com.valsafen.android.api.player.track.texttrack.TextTrackMode;
import com.valsafen.android.api.player.track.texttrack.TextTrackReadyState;
import com.valsafen.android.api.player.track.texttrack.TextTrackType;
import com.valsafen.android.api.player.track.texttrack.cue.TextTrackCue;
import com.valsafen.android.internal.event.AbstractJsEventManager;
import com.valsafen.android.internal.player.track.AbstractTrackList;
import com.valsafen.android.internal.player.texttrack.cue.TextTrackCueFactory;
import com.valsafen.android.internal.player.texttrack.cue.TextTrackCueImpl;
import com.valsafen.android.internal.util.JsRefExtractor;
import com.valsafen.android.internal.util.JavaScriptBridge;

import java.util.ArrayList;
import java.util.List;

import cuelist.TextTrackCueListImpl;

import json.JsonArrayReader;
import json.JsonReader;

import org.json.JSONArray;
import org.json.JSONObject;

public class TextTrackFactory {
    public static final String UID = "uid";

    @NonNull
    private final JavaScriptBridge javaScript;
    @NonNull
    private final AbstractJsEventManager playerEventDispatcher;
    @NonNull
    private final AbstractTrackList<TextTrackImpl> trackList;

    private TextTrackFactory(
            @NonNull JavaScriptBridge javaScript,
            @NonNull AbstractJsEventManager playerEventDispatcher,
            @NonNull AbstractTrackList<TextTrackImpl> trackList) {
        this.javaScript = javaScript;
        this.playerEventDispatcher = playerEventDispatcher;
        this.trackList = trackList;
    }

    /**
     * Looks up first and builds second, so two calls with the same JS reference give the same
     * instance while the list holds it; the list is only read here, never added to.
     */
    @NonNull
    public static TextTrackImpl getOrCreateTrack(
            @NonNull JavaScriptBridge javaScript,
            @NonNull AbstractJsEventManager playerEventDispatcher,
            @NonNull AbstractTrackList<TextTrackImpl> trackList,
            @NonNull JsonReader jsonObj) {
        JSONObject trackObject = jsonObj.getObject("track");
        JsonReader trackReader = new JsonReader(trackObject);

        // The reference comes from the outer object, not from the nested "track" object, and it
        // serves both as the lookup key and as the new track's reference.
        String jsObjectRef = JsRefExtractor.extractJsRef(jsonObj);

        TextTrackImpl track = trackList.getTrackByRef(jsObjectRef);
        if (track == null) {
            // Read before the cues because createCue picks the cue class from it; for example,
            // DATERANGE yields date range cues.
            TextTrackType type = TextTrackType.from(trackReader.getString("type"));
            JSONArray cueObjectRefIdMappings = jsonObj.getJsonObject().optJSONArray("cueObjectRefIdMappings");
            JSONArray cuesJsonArray = trackReader.getJsonObject().optJSONArray("cues");
            ArrayList<TextTrackCueImpl> cueList = new ArrayList<>();
            if (cuesJsonArray != null) {
                JsonArrayReader reader = new JsonArrayReader(cuesJsonArray);
                for (int i = 0; i < cuesJsonArray.length(); i++) {
                    // Cues and cueObjectRefIdMappings are paired by index: the mapping at position
                    // i supplies the JS reference of cue i, so the mapping array must be at least
                    // as long as the cue array.
                    String jsRef = JsRefExtractor.extractRefFromObject(new JsonArrayReader(cueObjectRefIdMappings).getObject(i));
                    cueList.add(TextTrackCueFactory.createCue(playerEventDispatcher, jsRef, reader.getObject(i), type));
                }
            }
            TextTrackCueListImpl cues = new TextTrackCueListImpl(cueList);
            String kind = trackReader.getString("kind");
            String id = trackReader.getString("id");
            int uid = trackReader.getInt("uid");
            String label = trackReader.getString("label");
            // optString yields an empty string when the key is absent, so language and the
            // dispatch type stay non-null as TextTrackImpl requires.
            String language = trackReader.getJsonObject().optString("language");
            String inBandMetadataTrackDispatchType = trackReader.getJsonObject().optString("inBandMetadataTrackDispatchType");
            TextTrackMode mode = TextTrackMode.from(trackReader.getString("mode"));
            TextTrackReadyState readyState = TextTrackReadyState.from(trackReader.getInt("readyState"));
            JSONArray activeCuesJsonArray = trackReader.getJsonObject().optJSONArray("activeCues");

            // Active cues arrive as JSON copies; each is parsed into a detached cue with no
            // dispatcher or reference, used only as a search key.
            ArrayList<TextTrackCue> cuesList = new ArrayList<>();
            JsonArrayReader reader = new JsonArrayReader(activeCuesJsonArray);
            if (activeCuesJsonArray != null) {
                for (int i = 0; i < activeCuesJsonArray.length(); i++) {
                    cuesList.add(TextTrackCueFactory.parseCue(reader.getObject(i)));
                }
            }
            // findCues receives the parsed copies and searches the full cue list built above;
            // TextTrackCueImpl equality ignores the JS reference and dispatcher, so a detached
            // copy can compare equal to a stored cue.
            List<TextTrackCueImpl> eventCues = cues.findCues(cuesList);
            TextTrackCueListImpl activeCues = new TextTrackCueListImpl(eventCues);

            track = new TextTrackImpl(javaScript,
                    jsObjectRef,
                    playerEventDispatcher,
                    kind,
                    id,
                    uid,
                    label,
                    language,
                    inBandMetadataTrackDispatchType,
                    mode,
                    readyState,
                    type,
                    cues,
                    activeCues);
        }

        return track;
    }

    public static TextTrackFactory newFactory(
            @NonNull JavaScriptBridge javaScript,
            @NonNull AbstractJsEventManager playerEventDispatcher,
            @NonNull AbstractTrackList<TextTrackImpl> trackList) {
        return new TextTrackFactory(javaScript, playerEventDispatcher, trackList);
    }

    /**
     * Wraps the string in a JsonReader and delegates, so repeated calls with the same reference
     * return the track already in the list.
     */
    public TextTrackImpl getTrack(String jsObject) {
        return TextTrackFactory.getOrCreateTrack(javaScript, playerEventDispatcher, trackList, new JsonReader(jsObject));
    }
}
