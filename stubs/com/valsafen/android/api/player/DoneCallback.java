// Stand-in for the video SDK's public API type com.valsafen.android.api.player.DoneCallback (no
// registry serves the SDK): told when the web player has applied a change.
package com.valsafen.android.api.player;

public interface DoneCallback {

    void handleResult();
}
