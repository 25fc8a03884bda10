/*
 * Represents removal of a text track from a list, built from bridge JSON. FACTORY reads the uid
 * from the nested track object of the event data and looks up that track in the dispatcher, which
 * it treats as the track list. It wraps the track with the event type and the JSON timestamp.
 */
package app.texttrack;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.track.texttrack.list.RemoveTrackEvent;
import com.valsafen.android.api.player.track.texttrack.TextTrack;
import com.valsafen.android.internal.event.EventFactory;
import com.valsafen.android.internal.util.JavaScriptBridge;
import json.JsonReader;
import app.trackevent.TrackListEvent;

import java.util.Date;

import org.json.JSONObject;

public class TextTrackRemoveEvent extends TrackListEvent<RemoveTrackEvent, TextTrack>
    implements RemoveTrackEvent {

  public static final EventFactory<
          RemoveTrackEvent,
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
              com.valsafen.android.internal.player.track.AbstractTrackList textTrackList =
                  (com.valsafen.android.internal.player.track.AbstractTrackList) eventDispatcher;
              final JsonReader jsonReader = new JsonReader(dataJson);
              // Expects data shaped like {"track": {"uid": 3, ...}}. In that case, uid 3 selects
              // the list's track with uid 3.
              JsonReader trackJsonReader = new JsonReader(jsonReader.getObject("track"));
              int uid = trackJsonReader.getInt("uid");
              // Casts only to the public TextTrack type, whereas the change event casts to
              // TextTrackImpl.
              TextTrack track = (TextTrack) textTrackList.getTrackByUid(uid);
              return new TextTrackRemoveEvent(
                  eventDefinition, com.valsafen.android.internal.util.InternalConstants.getTimestamp(dataJson), track);
            }
          };

  private TextTrackRemoveEvent(
      EventType<RemoveTrackEvent> type, Date timeStamp, TextTrack target) {
    super(type, timeStamp, target);
  }

  @Override
  public String toString() {
    return "texttrack.list.RemoveTrackEvent{ " + super.toString() + " }";
  }
}
