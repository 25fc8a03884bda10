/*
 * Base cue that holds a JS reference, the dispatcher, an id, start and end times and JSON content,
 * and routes listener registration to the dispatcher under itself. Equality covers only class, id,
 * times and the JSON text of the content, so a detached copy without reference or dispatcher can
 * equal a live cue.
 */
package com.valsafen.android.internal.player.texttrack.cue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valsafen.android.api.event.EventListener;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.track.texttrack.texttrackcue.TextTrackCueEvent;
import com.valsafen.android.api.player.track.texttrack.cue.TextTrackCue;
import com.valsafen.android.internal.event.AbstractJsEventManager;
import com.valsafen.android.internal.event.InternalEventDispatcher;
import com.valsafen.android.internal.player.Resettable;

import java.util.Objects;

import org.json.JSONObject;

public class TextTrackCueImpl implements TextTrackCue, Resettable, InternalEventDispatcher<TextTrackCueEvent> {
    private final String jsObjectRef;
    private final AbstractJsEventManager playerEventDispatcher;
    private String id;
    private double startTime;
    private double endTime;
    private JSONObject content;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TextTrackCueImpl that = (TextTrackCueImpl) o;
        // Content is compared by its JSON text; for example, null on both sides counts as equal,
        // while null on one side only counts as unequal.
        boolean contentEq = false;
        if (that.content == null && this.content == null) {
            contentEq = true;
        } else if (that.content != null) {
            contentEq = that.content.toString().equals(this.content != null ? this.content.toString() : null);
        }
        // The other cue's id must be non-null, since getId().equals is called on it.
        return that.startTime == this.startTime && that.endTime == this.endTime && that.getId().equals(this.getId()) && contentEq;
    }

    @Override
    public int hashCode() {
        // Hashes the same JSON text that equals compares, so equal cues get equal hash codes.
        return Objects.hash(id, startTime, endTime, content != null ? content.toString() : null);
    }

    TextTrackCueImpl(@Nullable AbstractJsEventManager playerEventDispatcher, @Nullable String jsObjectRef, @NonNull String id, double startTime, double endTime, @NonNull JSONObject content) {
        this.playerEventDispatcher = playerEventDispatcher;
        this.jsObjectRef = jsObjectRef;
        this.id = id;
        this.startTime = startTime;
        this.endTime = endTime;
        this.content = content;
        // Runs before any subclass constructor body, so an override sees its own fields still
        // unset; only the values assigned above are ready.
        registerListeners();
    }

    // Called from the constructor; subclasses register their event processors here.
    public void registerListeners() {}

    @Override
    public <T extends TextTrackCueEvent> void addEventListener(@NonNull EventType<T> type, @NonNull EventListener<? super T> listener) {
        // Needs a non-null dispatcher; cues made by parseCue have none.
        playerEventDispatcher.addEventListener(this, type, listener);
    }

    @Override
    public JSONObject getContent() {
        return content;
    }

    @Override
    public double getEndTime() {
        return endTime;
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
    public AbstractJsEventManager getPlayerEventDispatcher() {
        return playerEventDispatcher;
    }

    @Override
    public double getStartTime() {
        return startTime;
    }

    @Override
    public <T extends TextTrackCueEvent> void removeEventListener(@NonNull EventType<T> type, @NonNull EventListener<? super T> listener) {
        playerEventDispatcher.removeEventListener(this, type, listener);
    }

    @Override
    public void reset() {
        // Asks the dispatcher to drop what it holds for this cue; like addEventListener, it needs
        // a non-null dispatcher.
        playerEventDispatcher.removeDispatcherListeners(this);
    }

    @Override
    public String toString() {
        return "TextTrackCueImpl{" +
                "id='" + id + '\'' +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", content=" + content +
                '}';
    }
}
