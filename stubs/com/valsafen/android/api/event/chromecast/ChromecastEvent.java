// Stand-in for the video SDK's public API type com.valsafen.android.api.event.chromecast.ChromecastEvent
// (no registry serves the SDK): an event of the player's Chromecast.
package com.valsafen.android.api.event.chromecast;

import com.valsafen.android.api.event.Event;

public interface ChromecastEvent<E extends ChromecastEvent> extends Event<E> {
}
