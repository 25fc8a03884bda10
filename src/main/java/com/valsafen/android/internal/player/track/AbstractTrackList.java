/*
 * Keeps the Java-side list of tracks in step with JavaScript add, remove and change events, which
 * arrive through the shared player event manager. Each event carries a ready track object; add
 * appends it and registers its listeners, remove resets it and drops it, and change passes the raw
 * JSON to the subclass. A separate map from JS ref to track lets a factory reuse the object
 * already built for a ref, and that map outlives removals until clearMirror or clear runs.
 */
package com.valsafen.android.internal.player.track;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventListener;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.track.tracklist.TrackListEvent;
import com.valsafen.android.api.player.track.Track;
import com.valsafen.android.internal.event.AbstractJsEventManager;
import com.valsafen.android.internal.event.EventProcessor;
import com.valsafen.android.internal.event.InternalEventDispatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import json.JsonReader;

public abstract class AbstractTrackList<T extends AbstractTrack>  implements InternalEventDispatcher<TrackListEvent> {

    /**
     * Holds tracks in the order their add events arrived. addTrack appends without checking for
     * duplicates, so a track delivered twice appears twice here, while the mirror keeps one entry
     * per ref.
     */
    protected final ArrayList<T> trackList = new ArrayList<>();
    private final AbstractJsEventManager playerEventDispatcher;
    /**
     * Maps JS ref to track. removeTrack leaves its entry in place, so a removed track can still be
     * found by ref until clearMirror or clear empties the map.
     */
    private Map<String,T> mirroringMap = new HashMap<>();

    public AbstractTrackList(AbstractJsEventManager playerEventDispatcher) {
        this.playerEventDispatcher = playerEventDispatcher;
        // Runs from the constructor, before any subclass fields are assigned, so subclass
        // overrides of the three event-type methods must not depend on subclass instance fields.
        registerListeners();
    }

    protected abstract EventType<? extends TrackListEvent<?, ? super T>> addEventType();
    protected abstract EventType<? extends TrackListEvent<?, ? super T>> removeEventType();
    protected abstract EventType<? extends TrackListEvent<?, ? super T>> changeEventType();

    public abstract void onTrackEvent(T track, JsonReader jsonReader);

    protected void registerListeners() {
        playerEventDispatcher.addEventProcessor(this, this.addEventType(), new EventProcessor() {
            @Override
            public void handle(Event event, JsonReader jsonReader) {
                // Unchecked cast: the event's track must already be a T, which the factory that
                // builds the event has to guarantee, or a ClassCastException occurs later at use.
                T track = (T) ((TrackListEvent) event).getTrack();
                AbstractTrackList.this.addTrack(track);
            }
        });
        playerEventDispatcher.addEventProcessor(this, this.removeEventType(), new EventProcessor() {
            @Override
            public void handle(Event event, JsonReader jsonReader) {
                T track = (T) ((TrackListEvent) event).getTrack();
                AbstractTrackList.this.removeTrack(track);
            }
        });
        playerEventDispatcher.addEventProcessor(this, this.changeEventType(), new EventProcessor() {
            @Override
            public void handle(Event event, JsonReader jsonReader) {
                T track = (T) ((TrackListEvent) event).getTrack();
                // Change events do not alter the list; the subclass receives the matching track
                // and the raw JSON to update it.
                AbstractTrackList.this.onTrackEvent(track, jsonReader);
            }
        });
    }

    public void addTrack(T track) {
        this.trackList.add(track);
        // The first track stored under a ref stays; a later track with the same ref is still
        // appended to the list but does not replace the mirror entry.
        if(getTrackByRef(track.getJsRef()) == null) {
            String key = track.getJsRef();
            mirroringMap.put(key,track);
        }
        // Listeners are attached only after the track is in the list and the mirror.
        track.registerEventListeners();
    }

    protected void removeTrack(T track) {
        if(track != null) {
            // Resetting first removes the track's processors and listeners from the shared
            // manager; remove then drops the first element equal by uid and class. A null track is
            // ignored.
            track.reset();
            this.trackList.remove(track);
        }
    }

    @Override
    public <T extends TrackListEvent> void addEventListener(EventType<T> eventType, EventListener<? super T> listener) {
        this.playerEventDispatcher.addEventListener(AbstractTrackList.this, eventType, listener);
    }

    @Override
    public AbstractJsEventManager getPlayerEventDispatcher() {
        return playerEventDispatcher;
    }

    public int length() {
        return trackList.size();
    }

    /**
     * Same element as getTrack, typed to the public interface; an index outside 0..length()-1
     * throws IndexOutOfBoundsException.
     */
    public Track getItem(int i) {
        return getTrack(i);
    }

    public T getTrack(int i) {
        return this.trackList.get(i);
    }

    public T getTrackByUid(int uid) {
        // Linear scan that returns the first track with the uid, or null if none matches.
        for (T item : this.trackList) {
            if (item.getUid() == uid) {
                return item;
            }
        }
        return null;
    }

    public T getTrackByRef(String jsRef) {
        // Returns null for a ref never added or cleared since; the factories use that null to
        // decide to build a new track.
        return mirroringMap.get(jsRef);
    }

    @Override
    public String toString() {
        return "TrackListImpl{" +
                "trackList=" + trackList +
                ", playerEventDispatcher=" + playerEventDispatcher +
                '}';
    }

    @Override
    public <T extends TrackListEvent> void removeEventListener(EventType<T> eventType, EventListener<? super T> listener) {
        playerEventDispatcher.removeEventListener(this, eventType, listener);
    }

    public void clearMirror() {
        mirroringMap.clear();
    }

    /**
     * Empties the list when the source changes: each track drops its listeners first.
     */
    public void clear() {
        for (T track : trackList) {
            track.reset();
        }
        trackList.clear();
        // Emptying the mirror too makes later factory calls build fresh objects instead of
        // returning tracks that have already been reset.
        clearMirror();
    }
}
