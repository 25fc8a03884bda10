/*
 * Fixes the generic event factory to player event types, with PlayerImpl as its second type
 * argument.
 */
package com.valsafen.android.internal.event.player;

import com.valsafen.android.api.event.player.PlayerEvent;
import com.valsafen.android.internal.event.EventFactory;
import com.valsafen.android.internal.player.PlayerImpl;

public interface PlayerEventFactory<E extends PlayerEvent> extends EventFactory<E, PlayerImpl> {
}
