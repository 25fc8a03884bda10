// Stand-in for the video SDK's public API type com.valsafen.android.api.event.player.PlayerEvent
// (no registry serves the SDK): an event dispatched by the player.
package com.valsafen.android.api.event.player;

import com.valsafen.android.api.event.Event;

public interface PlayerEvent<E extends PlayerEvent> extends Event<E> {
}
