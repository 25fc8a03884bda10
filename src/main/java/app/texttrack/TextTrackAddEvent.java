/*
 * Represents a text track added to a track list, built from JSON data that arrives over the
 * JavaScript bridge. FACTORY treats the dispatcher as the track list and gets or creates the
 * described track through TextTrackFactory. It then wraps the track together with the event type
 * and the timestamp read from the same JSON. The constructor is private, so FACTORY is the only
 * place that creates instances.
 */
package app.texttrack;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.track.texttrack.list.AddTrackEvent;
import com.valsafen.android.api.player.track.texttrack.TextTrack;
import com.valsafen.android.internal.event.EventFactory;
import com.valsafen.android.internal.util.JavaScriptBridge;
import json.JsonReader;
import app.track.text.TextTrackListImpl;
import app.trackevent.TrackListEvent;

import java.util.Date;

import org.json.JSONObject;

public class TextTrackAddEvent extends TrackListEvent<AddTrackEvent, TextTrack>
    implements AddTrackEvent {

  public static final EventFactory<
          AddTrackEvent,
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
              // Requires the dispatcher passed to this factory to be a track list. Any other
              // dispatcher makes this cast throw ClassCastException.
              com.valsafen.android.internal.player.track.AbstractTrackList textTrackList =
                  (com.valsafen.android.internal.player.track.AbstractTrackList) eventDispatcher;
              final JsonReader jsonReader = new JsonReader(dataJson);
              // Passes the bridge, the list's player event dispatcher, the list and a reader over
              // the event JSON. The inner cast also requires the list to be a TextTrackListImpl.
              com.valsafen.android.internal.player.texttrack.TextTrackImpl track =
                  com.valsafen.android.internal.player.texttrack.TextTrackFactory.getOrCreateTrack(
                      jsBridge,
                      ((TextTrackListImpl) textTrackList).getPlayerEventDispatcher(),
                      textTrackList,
                      jsonReader);
              // The timestamp comes from the same event JSON, not from the current clock.
              return new TextTrackAddEvent(
                  eventDefinition,
                  com.valsafen.android.internal.util.InternalConstants.getTimestamp(dataJson),
                  track);
            }
          };

  private TextTrackAddEvent(EventType<AddTrackEvent> type, Date timeStamp, TextTrack target) {
    super(type, timeStamp, target);
  }

  @Override
  public String toString() {
    return "texttrack.list.AddTrackEvent{ " + super.toString() + " }";
  }
}
