/*
 * Keeps the player's list of text tracks in step with the JavaScript side of a web player. The
 * constructor registers this object as a JavaScript interface, builds a track factory bound to the
 * bridge, the dispatcher and this list, then evaluates a script that attaches an add-track
 * processor. Script later calls handleAddTextTrackEvent, which gets a track from the factory and
 * forwards an add-track event to the dispatcher. onTrackEvent copies mode and ready state from
 * event JSON onto an existing track.
 */
package app.track.text;

import android.webkit.JavascriptInterface;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.track.texttrack.list.TextTrackListEventTypes;
import com.valsafen.android.api.event.track.tracklist.TrackListEvent;
import com.valsafen.android.api.player.track.texttrack.TextTrack;
import com.valsafen.android.api.player.track.texttrack.TextTrackList;
import com.valsafen.android.api.player.track.texttrack.TextTrackMode;
import com.valsafen.android.api.player.track.texttrack.TextTrackReadyState;
import com.valsafen.android.internal.event.AbstractJsEventManager;
import com.valsafen.android.internal.player.track.AbstractTrackList;
import com.valsafen.android.internal.util.JsRefExtractor;
import com.valsafen.android.internal.util.JavaScriptBridge;

import java.util.ArrayList;
import java.util.Iterator;

import json.JsonReader;

/**
 * Implementation of {@link TextTrackList}.
 */
public class TextTrackListImpl extends AbstractTrackList<com.valsafen.android.internal.player.texttrack.TextTrackImpl> implements TextTrackList {

  private static final String PLAYER_TEXT_TRACKS = "player.textTracks";
  private static final String JAVA_TEXTTRACKS_JS_INTERFACE = "valsafenJavaTextTracks";
  private static final String JS_ATTACH_ADD_TEXT_TRACK_PROCESSOR_FUNC =
          "valsafenEventProcessors.attachAddTextTrackProcessor();";

  private final com.valsafen.android.internal.player.texttrack.TextTrackFactory trackFactory;


  public TextTrackListImpl(AbstractJsEventManager playerEventDispatcher, JavaScriptBridge jsBridge) {
    super(playerEventDispatcher);
    jsBridge.addJavascriptInterface(this, JAVA_TEXTTRACKS_JS_INTERFACE);
    this.trackFactory = com.valsafen.android.internal.player.texttrack.TextTrackFactory.newFactory(jsBridge, playerEventDispatcher, this);
    // Evaluated only after the interface and factory exist, so that anything the processor calls
    // back into is already set up.
    jsBridge.evaluate(JS_ATTACH_ADD_TEXT_TRACK_PROCESSOR_FUNC, JavaScriptBridge.NOOP_HANDLER);
  }

  /**
   * Called from JavaScript with the track's reference string; the factory lookup comes first so
   * the track exists before the add-track event for that reference is dispatched.
   */
  @JavascriptInterface
  public com.valsafen.android.internal.player.texttrack.TextTrackImpl handleAddTextTrackEvent(String textTrackJsRef) {
    final com.valsafen.android.internal.player.texttrack.TextTrackImpl track = trackFactory.getTrack(textTrackJsRef);
    // The list's fixed reference is used as the event source.
    getPlayerEventDispatcher().handleEvent(getJsRef(),
            TextTrackListEventTypes.ADDTRACK.getName(),
            textTrackJsRef);
    return track;
  }

  @Override
  public void onTrackEvent(com.valsafen.android.internal.player.texttrack.TextTrackImpl track, JsonReader json) {
    // A null track or JSON leaves the track untouched; the state is read from the nested "track"
    // object.
    if (track != null && json != null) {
      JsonReader textTrackDetail = JsRefExtractor.getNestedReader(json, "track");
      track.setCurrentMode(TextTrackMode.from(textTrackDetail.getString("mode")));
      // Ready state arrives as an integer and is mapped through TextTrackReadyState.from.
      track.setCurrentReadyState(TextTrackReadyState.from(textTrackDetail.getInt("readyState")));
    }
  }

  @Override
  public String toString() {
    return "TextTrackListImpl{" +
            "trackList=" + trackList +
            "}" + super.toString();
  }

  @Override
  public String getJsRef() {
    return PLAYER_TEXT_TRACKS;
  }

  @Override
  public Iterator<TextTrack> iterator() {
    // Iterates over a copy of the list, so later changes to the list do not reach this iterator.
    return new ArrayList<TextTrack>(trackList).iterator();
  }

  /**
   * These three hooks give the base list its add, remove and change event types.
   */
  @Override
  protected EventType<? extends TrackListEvent<?, TextTrack>> addEventType() {
    return TextTrackListEventTypes.ADDTRACK;
  }

  @Override
  protected EventType<? extends TrackListEvent<?, TextTrack>> removeEventType() {
    return TextTrackListEventTypes.REMOVETRACK;
  }

  @Override
  protected EventType<? extends TrackListEvent<?, TextTrack>> changeEventType() {
    return TextTrackListEventTypes.TRACKLISTCHANGE;
  }

}
