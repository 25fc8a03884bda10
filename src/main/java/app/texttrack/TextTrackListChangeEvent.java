/*
 * Represents a change in a text track list, built from bridge JSON that names the affected track
 * by uid. FACTORY treats the dispatcher as the track list and looks up the existing track whose
 * uid JsRefExtractor reads from the JSON. It wraps that track with the event type and the JSON
 * timestamp. Unlike the add event, this factory only looks tracks up and does not create them.
 */
package app.texttrack;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.track.texttrack.list.TrackListChangeEvent;
import com.valsafen.android.api.player.track.texttrack.TextTrack;
import com.valsafen.android.internal.event.EventFactory;
import com.valsafen.android.internal.util.JsRefExtractor;
import com.valsafen.android.internal.util.JavaScriptBridge;
import app.trackevent.TrackListEvent;

import java.util.Date;

import org.json.JSONObject;

public class TextTrackListChangeEvent extends TrackListEvent<TrackListChangeEvent, TextTrack>
    implements TrackListChangeEvent {

  public static final String JS_PROCESSOR_FUNC =
      "valsafenEventProcessors.texttrack_list_ChangeEvent_processor";

  public static final EventFactory<
          TrackListChangeEvent,
          com.valsafen.android.internal.player.track.AbstractTrackList<
              com.valsafen.android.internal.player.texttrack.TextTrackImpl>>
      FACTORY =
          new EventFactory() {
            @Override
            public Event createEvent(
                JavaScriptBridge jsBridge,
                com.valsafen.android.internal.event.EventTypeDefinition eventDefinition,
                JSONObject dataJson,
                EventDispatcher eventDispatcher) {
              // ClassCastException results if the dispatcher is not a track list.
              com.valsafen.android.internal.player.track.AbstractTrackList textTrackList =
                  (com.valsafen.android.internal.player.track.AbstractTrackList) eventDispatcher;
              // The cast requires the found track to be a TextTrackImpl. Whatever getTrackByUid
              // returns becomes the event target without a further check.
              com.valsafen.android.internal.player.texttrack.TextTrackImpl track =
                  (com.valsafen.android.internal.player.texttrack.TextTrackImpl)
                      textTrackList.getTrackByUid(JsRefExtractor.extractTrackUid(dataJson));
              return new TextTrackListChangeEvent(
                  eventDefinition, com.valsafen.android.internal.util.InternalConstants.getTimestamp(dataJson), track);
            }
          };

  private TextTrackListChangeEvent(
      EventType<TrackListChangeEvent> type, Date timeStamp, TextTrack target) {
    super(type, timeStamp, target);
  }

  @Override
  public String toString() {
    return "texttrack.list.TrackListChangeEvent{ " + super.toString() + " }";
  }
}
