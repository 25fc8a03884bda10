package com.valsafen.android.internal.player;

/**
 * A mirrored player object that can drop its listeners and cached state when the source changes
 * or the player goes away.
 */
public interface Resettable {

    void reset();
}
