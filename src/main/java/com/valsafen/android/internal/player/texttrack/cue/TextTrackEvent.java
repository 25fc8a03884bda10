/*
 * Represents a text track cue that also carries a TTML track type. Two cues are equal only when
 * the base cue state matches and their types match, and hashCode mixes the base hash with the type
 * so it agrees with equals.
 */
package com.valsafen.android.internal.player.texttrack.cue;

import java.util.Objects;

import org.json.JSONObject;

import com.valsafen.android.internal.event.AbstractJsEventManager;
import com.valsafen.android.internal.exoplayer.texttrack.TtmlTrackType;

public class TextTrackEvent extends TextTrackCueImpl {

  private static final float BITMAP_SIZE_MODIFIER = 1.0f;

  private TtmlTrackType type;

  TextTrackEvent(AbstractJsEventManager playerEventDispatcher, String jsObjectRef, String id, double startTime, double endTime, JSONObject content, TtmlTrackType type) {
    super(playerEventDispatcher, jsObjectRef, id, startTime, endTime, content);
    this.type = type;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof TextTrackEvent)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TextTrackEvent that = (TextTrackEvent) o;
    // Compares by reference, so two null types also count as equal.
    return type == that.type;
  }

  @Override
  public int hashCode() {
    return Objects.hash(super.hashCode(), type);
  }
}
