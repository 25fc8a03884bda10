package app.texttrack;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.track.texttrack.list.AddTrackEvent;
import com.valsafen.android.api.player.track.texttrack.TextTrack;
import com.valsafen.android.internal.event.EventFactory;
import com.valsafen.android.internal.util.h_2;
import app.jsondata.JsonReader;
import app.track.text.TextTrackListImpl;
import app.trackevent.TrackListEvent;

import java.util.Date;

import org.json.JSONObject;

public class TextTrackAddEvent extends TrackListEvent<AddTrackEvent, TextTrack>
    implements AddTrackEvent {

  /**
   * Builds the add event from the JSON payload. The dispatcher must be the text track list and a
   * TextTrackListImpl, or the casts below throw ClassCastException.
   */
  public static final EventFactory<
          AddTrackEvent,
          com.valsafen.android.internal.player.d.b_2<
              com.valsafen.android.internal.player.d.d.b_2>>
      FACTORY =
          new EventFactory() {
            @Override
            public Event createEvent(
                h_2 jsBridge,
                com.valsafen.android.internal.event.c_2 eventDefinition,
                JSONObject dataJson,
                EventDispatcher eventDispatcher) {
              com.valsafen.android.internal.player.d.b_2 textTrackList =
                  (com.valsafen.android.internal.player.d.b_2) eventDispatcher;
              final JsonReader jsReader = new JsonReader(dataJson);
              // Unlike the remove and change events, the target track is built from the payload
              // rather than looked up in the list.
              com.valsafen.android.internal.player.d.d.b_2 track =
                  com.valsafen.android.internal.player.d.d.a_2.b(
                      jsBridge,
                      ((TextTrackListImpl) textTrackList).getPlayerEventDispatcher(),
                      textTrackList,
                      jsReader);
              return new TextTrackAddEvent(
                  eventDefinition,
                  com.valsafen.android.internal.util.b_2.c(dataJson),
                  track);
            }
          };

  /**
   * Private, so instances come only from FACTORY.
   */
  private TextTrackAddEvent(EventType<AddTrackEvent> type, Date timeStamp, TextTrack target) {
    super(type, timeStamp, target);
  }

  @Override
  public String toString() {
    return "texttrack.list.AddTrackEvent{ " + super.toString() + " }";
  }
}
