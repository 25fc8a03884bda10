/*
 * Mirrors one JavaScript text track: it holds the mode, ready state, type, full cue list and
 * active cue list, and keeps them current from events the player dispatcher delivers for this
 * track. Change events refresh mode, ready state and active cues, while cue change events refresh
 * only the active cues. Add and remove cue events edit the full cue list, and a removal also
 * clears the page's mirroring entry for that cue. Active cues are recomputed by parsing their JSON
 * copies and looking them up in the full list. reset drops this track's processors and resets the
 * full cue list.
 */
package com.valsafen.android.internal.player.texttrack;

import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;

import com.valsafen.android.api.event.track.texttrack.AddCueEvent;
import com.valsafen.android.api.event.track.texttrack.ChangeEvent;
import com.valsafen.android.api.event.track.texttrack.CueChangeEvent;
import com.valsafen.android.api.event.track.texttrack.RemoveCueEvent;
import com.valsafen.android.api.event.track.texttrack.TextTrackEventTypes;
import com.valsafen.android.api.player.track.texttrack.TextTrack;
import com.valsafen.android.api.player.track.texttrack.TextTrackMode;
import com.valsafen.android.api.player.track.texttrack.TextTrackReadyState;
import com.valsafen.android.api.player.track.texttrack.TextTrackType;
import com.valsafen.android.api.player.track.texttrack.cue.TextTrackCue;
import com.valsafen.android.api.player.track.texttrack.cue.TextTrackCueList;
import com.valsafen.android.internal.event.AbstractJsEventManager;
import com.valsafen.android.internal.event.EventProcessor;
import com.valsafen.android.internal.player.track.AbstractTrack;
import com.valsafen.android.internal.player.texttrack.cue.TextTrackCueFactory;
import com.valsafen.android.internal.player.texttrack.cue.TextTrackCueImpl;
import com.valsafen.android.internal.util.JsRefExtractor;
import com.valsafen.android.internal.util.JavaScriptBridge;

import java.util.ArrayList;

import cuelist.TextTrackCueListImpl;

import json.JsonArrayReader;
import json.JsonReader;

public class TextTrackImpl extends AbstractTrack<TextTrackImpl> implements TextTrack {
    @NonNull
    private final AbstractJsEventManager playerEventDispatcher;
    @NonNull
    private final String inBandMetadataTrackDispatchType;
    @NonNull
    private TextTrackMode mode;
    @NonNull
    private TextTrackReadyState readyState;
    @NonNull
    private final TextTrackType type;
    /**
     * Both lists are final and changed in place, so the objects handed out by getCues and
     * getActiveCues stay the ones this track keeps updating.
     */
    @NonNull
    private final TextTrackCueListImpl cues;
    @NonNull
    private final TextTrackCueListImpl activeCues;
    TextTrackImpl(
            @NonNull JavaScriptBridge javaScript,
            @NonNull String jsExpr,
            @NonNull AbstractJsEventManager playerEventDispatcher,
            @NonNull String kind,
            @NonNull String id,
            int uid,
            @NonNull String label,
            @NonNull String language,
            @NonNull String inBandMetadataTrackDispatchType,
            @NonNull TextTrackMode mode,
            @NonNull TextTrackReadyState readyState,
            @NonNull TextTrackType type,
            @NonNull TextTrackCueListImpl cues,
            @NonNull TextTrackCueListImpl activeCues) {
        super(javaScript, jsExpr, playerEventDispatcher, kind, id, uid, label, language);
        this.playerEventDispatcher = playerEventDispatcher;
        this.inBandMetadataTrackDispatchType = inBandMetadataTrackDispatchType;
        this.mode = mode;
        this.readyState = readyState;
        this.type = type;
        this.cues = cues;
        this.activeCues = activeCues;
    }

    /**
     * Example: a JSON array of two active cues gives two detached copies, and what findCues
     * returns for them from the full list replaces the active list's content; an empty array
     * leaves nothing to search for.
     */
    static void updateActiveCues(final TextTrackImpl track, final JsonArrayReader activeCues) {
        ArrayList<TextTrackCue> activeCuesArray = new ArrayList<>();
        for (int i = 0; i < activeCues.length(); i++) {
            activeCuesArray.add(TextTrackCueFactory.parseCue(activeCues.getObject(i)));
        }
        track.activeCues.setCues(track.cues.findCues(activeCuesArray));
    }

    /**
     * A null from either conversion leaves the previous value in place, so the non-null fields
     * never become null through this path.
     */
    static void updateModeAndReadyState(final TextTrackImpl track, final JsonReader trackJson) {
        TextTrackMode mode = TextTrackMode.from(trackJson.getString("mode"));
        if (mode != null) {
            track.mode = mode;
        }
        TextTrackReadyState readyState = TextTrackReadyState.from(trackJson.getInt("readyState"));
        if (readyState != null) {
            track.readyState = readyState;
        }
    }

    @Override
    protected void registerEventListeners() {
        playerEventDispatcher.addEventProcessor(this, TextTrackEventTypes.CHANGE, new EventProcessor<ChangeEvent>() {
            @Override
            public void handle(ChangeEvent event, JsonReader jsonObj) {
                // Change events carry the track state nested under "track", unlike cue change
                // events, which use "liteData".
                JsonReader track = JsRefExtractor.getNestedReader(jsonObj, "track");

                updateModeAndReadyState(TextTrackImpl.this, track);

                JsonArrayReader reader = new JsonArrayReader(track.getArray("activeCues"));
                updateActiveCues(TextTrackImpl.this, reader);
            }
        });
        playerEventDispatcher.addEventProcessor(this, TextTrackEventTypes.CUECHANGE, new EventProcessor<CueChangeEvent>() {
            @Override
            public void handle(CueChangeEvent event, JsonReader jsonObj) {
                // Only the active cues are refreshed here; mode and ready state keep their values.
                JsonReader liteData = new JsonReader(jsonObj.getObject("liteData"));
                JsonArrayReader reader = new JsonArrayReader(liteData.getArray("activeCues"));
                updateActiveCues(TextTrackImpl.this, reader);
            }
        });
        playerEventDispatcher.addEventProcessor(this, TextTrackEventTypes.ADDCUE, new EventProcessor<AddCueEvent>() {
            @Override
            public void handle(AddCueEvent event, JsonReader jsonObj) {
                // The cue object from the event is stored directly; a cue of another TextTrackCue
                // type would make the cast throw ClassCastException.
                TextTrackCueImpl cue = (TextTrackCueImpl) event.getCue();
                getCueStore().addCue(cue);
            }
        });
        playerEventDispatcher.addEventProcessor(this, TextTrackEventTypes.REMOVECUE, new EventProcessor<RemoveCueEvent>() {
            @Override
            public void handle(RemoveCueEvent event, JsonReader jsonObj) {
                // The cue to remove is found by equality, as TextTrackCueImpl.equals defines it,
                // with a detached copy parsed from the event's "cue" object.
                getCueStore().removeCue(TextTrackCueFactory.parseCue(JsRefExtractor.getNestedObject(jsonObj.getJsonObject(), "cue")));

                // After the Java side drops the cue, the script removes the matching entry from
                // the page's cue mirroring map; the id is numeric, so it is appended without
                // quoting, and NOOP_HANDLER discards the result.
                int jsObjectRefId = jsonObj.getInt("jsObjectRefId");
                StringBuilder jsExpr = new StringBuilder();
                jsExpr.append("valsafenEventProcessors.cueMirroringMap.remove(");
                jsExpr.append(jsObjectRefId);
                jsExpr.append(");");
                javaScript.execute(jsExpr.toString(), JavaScriptBridge.NOOP_HANDLER);
            }
        });
    }

    @Override
    public void reset() {
        // Only this track's processors and the full cue list are reset; activeCues, mode and ready
        // state keep their last values.
        playerEventDispatcher.removeDispatcherListeners(this);
        cues.reset();
    }

    @NonNull
    @Override
    public TextTrackCueList getActiveCues() {
        return activeCues;
    }

    @NonNull
    @Override
    public TextTrackCueList getCues() {
        return cues;
    }

    @NonNull
    @Override
    public String getInBandMetadataTrackDispatchType() {
        return inBandMetadataTrackDispatchType;
    }

    @NonNull
    @Override
    public TextTrackMode getMode() {
        return mode;
    }

    @Override
    public void setMode(@NonNull TextTrackMode mode) {
        // The local mode field is not changed here; it changes only through
        // updateModeAndReadyState or setCurrentMode.
        StringBuilder script = new StringBuilder();
        script.append("-fill JS track here-.mode = ").append("'").append(mode.getMode()).append("'");
        runScript(script.toString());
    }

    @NonNull
    @Override
    public TextTrackReadyState getReadyState() {
        return readyState;
    }

    @NonNull
    @Override
    public TextTrackType getType() {
        return type;
    }

    @JavascriptInterface
    public void handleAddCueEvent(String eventJSON) {
        // Exposed to the WebView's JavaScript, where Android calls it on a background thread
        // rather than the main thread; it passes the raw JSON to the dispatcher under this track's
        // reference and the ADDCUE event name.
        playerEventDispatcher.handleEvent(getJsRef(), TextTrackEventTypes.ADDCUE.getName(), eventJSON);
    }

    @Override
    protected TextTrackImpl self() {
        return this;
    }

    @Override
    public String toString() {
        return "TextTrackImpl{" +
                "inBandMetadataTrackDispatchType='" + inBandMetadataTrackDispatchType + '\'' +
                ", mode=" + mode +
                ", readyState=" + readyState +
                ", type=" + type +
                ", cues=" + cues +
                ", activeCues=" + activeCues +
                "}" + super.toString();
    }

    /**
     * Same list as getCues, but typed as TextTrackCueListImpl so that callers can add and remove
     * cues.
     */
    public TextTrackCueListImpl getCueStore() {
        return cues;
    }

    public void setCurrentMode(TextTrackMode mode) {
        // Sets the field directly, without the null check that updateModeAndReadyState uses, so
        // callers must pass a non-null mode; nothing is sent to JavaScript.
        this.mode = mode;
    }

    /**
     * Same rule as setCurrentMode: the ready state must be non-null, and the change stays local.
     */
    public void setCurrentReadyState(TextTrackReadyState state) {this.readyState = state;}
}
