// Stand-in for the video SDK's public API type com.valsafen.android.api.event.velnodex.SessionChangedEvent (not served
// by any registry): a type only (the tree calls none of its members).
package com.valsafen.android.api.event.velnodex;

public interface SessionChangedEvent extends VelnodexEvent<SessionChangedEvent> {
}
