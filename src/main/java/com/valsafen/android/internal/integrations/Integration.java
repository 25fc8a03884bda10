package com.valsafen.android.internal.integrations;

/**
 * A native integration the player sets up beside the web player, reset on each source change
 * and destroyed with the player.
 */
public interface Integration {

    void setup();

    void reset();

    void destroy();

    boolean isEnabled();

    boolean isSourceChangeDependent();

    boolean shouldResumeAfterBackground();
}
