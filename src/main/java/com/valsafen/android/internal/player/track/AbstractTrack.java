/*
 * Base for a player track mirrored from a JavaScript object: it holds fixed metadata parsed once
 * (kind, id, uid, label, language), the ref naming the JS object, and the shared player event
 * manager. Subclasses send commands by writing scripts with TRACK_REPLACE_STR in place of the
 * object, and runScript swaps in the ref before evaluating. Listener registration and removal go
 * through the shared manager keyed by self(), so every listener belongs to the concrete track
 * instance. Identity is the numeric uid alone.
 */
package com.valsafen.android.internal.player.track;

import com.valsafen.android.api.event.EventListener;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.track.TrackEvent;
import com.valsafen.android.api.player.track.Track;
import com.valsafen.android.internal.event.AbstractJsEventManager;
import com.valsafen.android.internal.event.InternalEventDispatcher;
import com.valsafen.android.internal.player.Resettable;
import com.valsafen.android.internal.util.JavaScriptBridge;

public abstract class AbstractTrack<TR extends AbstractTrack> implements Track, Resettable, InternalEventDispatcher<TrackEvent> {

    /**
     * Placeholder that scripts use wherever the track's JS object must appear; runScript replaces
     * it with getJsRef() before evaluation, e.g. TRACK_REPLACE_STR + ".enabled = true".
     */
    public static final String TRACK_REPLACE_STR = "-fill JS track here-";

    private final String jsObjectRef;
    private final String kind;
    private final String id;
    protected final JavaScriptBridge javaScript;
    private final int uid;
    private final String label;
    private final String language;
    protected final AbstractJsEventManager playerEventDispatcher;

    protected AbstractTrack(JavaScriptBridge javaScript, String jsObjectRef, AbstractJsEventManager playerEventDispatcher,String kind, String id, int uid, String label, String language) {
        this.jsObjectRef = jsObjectRef;
        this.playerEventDispatcher = playerEventDispatcher;
        this.javaScript = javaScript;
        this.kind = kind;
        this.id = id;
        this.uid = uid;
        this.label = label;
        this.language = language;
    }

    protected void runScript(String source) {
        // Every occurrence of the placeholder is replaced. The evaluation result goes to the no-op
        // handler, so callers get no feedback and the call does not wait for the script's outcome.
        javaScript.evaluate(source.replaceAll(TRACK_REPLACE_STR,getJsRef()), JavaScriptBridge.NOOP_HANDLER);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AbstractTrack track = (AbstractTrack) o;
        // Two tracks are equal only when they have the same runtime class and the same uid; the
        // ref, label and other fields are ignored. List removal relies on this match.
        return uid == track.uid;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getJsRef() {
        return jsObjectRef;
    }

    @Override
    public String getKind() {
        return kind;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getLanguage() {
        return language;
    }

    @Override
    public AbstractJsEventManager getPlayerEventDispatcher() {
        return playerEventDispatcher;
    }

    @Override
    public int getUid() {
        return uid;
    }

    @Override
    public String toString() {
        return "TrackImpl{" +
                ", kind='" + kind + '\'' +
                ", id='" + id + '\'' +
                ", uid=" + uid +
                ", label='" + label + '\'' +
                ", language='" + language + '\'' +
                '}';
    }

    @Override
    public int hashCode() {
        // Returns the uid so that hashing agrees with equals, which also compares only uid.
        return uid;
    }

    /**
     * Concrete instance used as the owner key in the event manager; add and remove listener must
     * pass the same object for removal to match.
     */
    protected abstract TR self();

    /**
     * Hook that AbstractTrackList.addTrack calls after a track enters the list, to attach the
     * track's own event processors.
     */
    protected abstract void registerEventListeners();

    @Override
    public <T extends TrackEvent> void addEventListener(EventType<T> eventType, EventListener<? super T> listener) {
        // The track does not store listeners itself; the manager keeps them under self(), so reset
        // can drop them all in one call.
        this.playerEventDispatcher.addEventListener(self(), eventType, listener);
    }

    @Override
    public <T extends TrackEvent> void removeEventListener(EventType<T> eventType, EventListener<? super T> listener) {
        this.playerEventDispatcher.removeEventListener(self(), eventType, listener);
    }

}
