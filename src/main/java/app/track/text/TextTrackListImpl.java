package app.track.text;

import android.webkit.JavascriptInterface;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.track.texttrack.list.TextTrackListEventTypes;
import com.valsafen.android.api.event.track.tracklist.TrackListEvent;
import com.valsafen.android.api.player.track.texttrack.TextTrack;
import com.valsafen.android.api.player.track.texttrack.TextTrackList;
import com.valsafen.android.api.player.track.texttrack.TextTrackMode;
import com.valsafen.android.api.player.track.texttrack.TextTrackReadyState;
import com.valsafen.android.internal.event.e_2;
import com.valsafen.android.internal.player.track.b_2;
import com.valsafen.android.internal.util.d_2;
import com.valsafen.android.internal.util.h_2;

import java.util.ArrayList;
import java.util.Iterator;

import json.JsonFields;

/**
 * Implementation of {@link TextTrackList}.
 */
public class TextTrackListImpl extends b_2 implements TextTrackList {

  private static final String PLAYER_TEXT_TRACKS = "player.textTracks";
  private static final String JAVA_TEXTTRACKS_JS_INTERFACE = "valsafenJavaTextTracks";
  private static final String JS_ATTACH_ADD_TEXT_TRACK_PROCESSOR_FUNC =
          "valsafenEventProcessors.attachAddTextTrackProcessor();";

  private final com.valsafen.android.internal.player.d.d.a_2 trackFactory;


  public TextTrackListImpl(e_2 playerEventDispatcher, h_2 jsBridge) {
    super(playerEventDispatcher);
    jsBridge.b(this, JAVA_TEXTTRACKS_JS_INTERFACE);
    // trackFactory is assigned before the attach script runs, since handleAddTextTrackEvent
    // depends on it.
    this.trackFactory = com.valsafen.android.internal.player.d.d.a_2.a(jsBridge, playerEventDispatcher, this);
    jsBridge.c(JS_ATTACH_ADD_TEXT_TRACK_PROCESSOR_FUNC);
  }

  /**
   * Callable from the WebView's JavaScript, on a WebView background thread rather than the UI
   * thread.
   */
  @JavascriptInterface
  public com.valsafen.android.internal.player.d.d.b_2 handleAddTextTrackEvent(String textTrackJsRef) {
    final com.valsafen.android.internal.player.d.d.b_2 track = trackFactory.c(textTrackJsRef);
    // The track is created first, then ADDTRACK is dispatched with this list's JS reference and
    // the track's reference.
    getPlayerEventDispatcher().handleEvent(getJsRef(),
            TextTrackListEventTypes.ADDTRACK.getName(),
            textTrackJsRef);
    return track;
  }

  @Override
  public void q(com.valsafen.android.internal.player.d.a_2 track, JsonFields json) {
    com.valsafen.android.internal.player.d.d.b_2 textTrack = (com.valsafen.android.internal.player.d.d.b_2) track;
    // A null track or null json leaves the track unchanged.
    if (textTrack != null && json != null) {
      JsonFields textTrackDetail = d_2.c(json, "track");
      // Mode comes from a string and readyState from an integer inside the nested "track" object.
      textTrack.e(TextTrackMode.from(textTrackDetail.getString("mode")));
      textTrack.f(TextTrackReadyState.from(textTrackDetail.getInt("readyState")));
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
    // Fixed JS reference for this list, used as the source in dispatched events.
    return PLAYER_TEXT_TRACKS;
  }

  @Override
  public Iterator<TextTrack> iterator() {
    // Iterates over a copy, so the list can change during iteration without affecting it.
    return new ArrayList<TextTrack>(trackList).iterator();
  }

  /**
   * These three give the add, remove and change event types for text tracks.
   */
  @Override
  protected EventType<? extends TrackListEvent<?, TextTrack>> r() {
    return TextTrackListEventTypes.ADDTRACK;
  }

  @Override
  protected EventType<? extends TrackListEvent<?, TextTrack>> v() {
    return TextTrackListEventTypes.REMOVETRACK;
  }

  @Override
  protected EventType<? extends TrackListEvent<?, TextTrack>> w() {
    return TextTrackListEventTypes.TRACKLISTCHANGE;
  }

}
