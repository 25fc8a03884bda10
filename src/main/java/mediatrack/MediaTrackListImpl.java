/*
 * Mirrors the web player's audio or video track list through three event types that the superclass
 * asks for through the add, remove and change hooks. Each event type pairs a web player event name
 * with a factory that turns its JSON into a MediaTrackListEvent. Add events create a track through
 * the subclass's createTrack. Remove and change events look up an existing track by uid.
 * onTrackEvent then copies the enabled flag from change data onto the track.
 */
package mediatrack;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.track.tracklist.TrackListEvent;
import com.valsafen.android.api.player.track.mediatrack.MediaTrackList;
import com.valsafen.android.api.player.track.mediatrack.quality.Quality;
import com.valsafen.android.internal.event.AbstractJsEventManager;
import com.valsafen.android.internal.event.EventFactory;
import com.valsafen.android.internal.event.EventTypeDefinition;
import com.valsafen.android.internal.player.track.AbstractTrackList;
import com.valsafen.android.internal.player.track.mediatrack.AbstractMediaTrack;
import com.valsafen.android.internal.util.InternalConstants;
import com.valsafen.android.internal.util.JavaScriptBridge;
import com.valsafen.android.internal.util.JsRefExtractor;

import json.JsonReader;

import org.json.JSONObject;

/**
 * The player's audio or video tracks, mirrored from the web player's track list: a track joins on
 * "addtrack" (built by TrackFactory from the event JSON), leaves on "removetrack", and its enabled
 * flag follows "change".
 */
public abstract class MediaTrackListImpl<Q extends Quality> extends AbstractTrackList<AbstractMediaTrack<Q>>
        implements MediaTrackList {

    /**
     * The addtrack factory builds the event's track by calling the list's own createTrack with the
     * event JSON wrapped in a JsonReader, so the audio or video subclass decides the concrete
     * track. The timestamp comes from the same data.
     */
    static final EventType<MediaTrackListEvent> ADDTRACK = new EventTypeDefinition<>("addtrack",
            new EventFactory<MediaTrackListEvent, MediaTrackListImpl>() {
                @Override
                public MediaTrackListEvent createEvent(JavaScriptBridge javaScript,
                        EventTypeDefinition<MediaTrackListEvent, MediaTrackListImpl> type, JSONObject data,
                        MediaTrackListImpl list) {
                    return new MediaTrackListEvent(type, InternalConstants.getTimestamp(data),
                            list.createTrack(javaScript, new JsonReader(data)));
                }
            });

    /**
     * removetrack and change share TrackByUid, which finds an existing track in this list by the
     * uid taken from the event data instead of building one.
     */
    static final EventType<MediaTrackListEvent> REMOVETRACK = new EventTypeDefinition<>("removetrack", new TrackByUid());

    static final EventType<MediaTrackListEvent> TRACKLISTCHANGE = new EventTypeDefinition<>("change", new TrackByUid());

    protected MediaTrackListImpl(AbstractJsEventManager playerEventDispatcher) {
        super(playerEventDispatcher);
    }

    /** Builds (or finds, by its ref) the track described by an "addtrack" event. */
    protected abstract AbstractMediaTrack<Q> createTrack(JavaScriptBridge javaScript, JsonReader reader);

    /**
     * These hooks return the same static event types for every list, audio and video alike.
     */
    @Override
    protected EventType<? extends TrackListEvent<?, ? super AbstractMediaTrack<Q>>> addEventType() {
        return ADDTRACK;
    }

    @Override
    protected EventType<? extends TrackListEvent<?, ? super AbstractMediaTrack<Q>>> removeEventType() {
        return REMOVETRACK;
    }

    @Override
    protected EventType<? extends TrackListEvent<?, ? super AbstractMediaTrack<Q>>> changeEventType() {
        return TRACKLISTCHANGE;
    }

    @Override
    public void onTrackEvent(AbstractMediaTrack<Q> track, JsonReader jsonReader) {
        // When either the track or the reader is null, nothing is updated.
        if (track != null && jsonReader != null) {
            // The enabled flag sits inside a nested "track" object of the event JSON. For example,
            // {"track":{"enabled":true}} sets the track enabled.
            track.updateEnabled(JsRefExtractor.getNestedReader(jsonReader, "track").getBoolean("enabled"));
        }
    }

    private static class TrackByUid implements EventFactory<MediaTrackListEvent, MediaTrackListImpl> {
        @Override
        public MediaTrackListEvent createEvent(JavaScriptBridge javaScript,
                EventTypeDefinition<MediaTrackListEvent, MediaTrackListImpl> type, JSONObject data,
                MediaTrackListImpl list) {
            // The raw list parameter erases the generic track type, so the lookup result is cast
            // back to AbstractMediaTrack.
            return new MediaTrackListEvent(type, InternalConstants.getTimestamp(data),
                    (AbstractMediaTrack) list.getTrackByUid(JsRefExtractor.extractTrackUid(data)));
        }
    }
}
