// Stand-in for the video SDK's public API type com.valsafen.android.api.event.player.ErrorEvent
// (no registry serves the SDK): only the getters the tree's ErrorEventImpl implements.
package com.valsafen.android.api.event.player;

import com.valsafen.android.api.error.ValsaFenException;

public interface ErrorEvent extends PlayerEvent<ErrorEvent> {

    String getError();

    ValsaFenException getErrorObject();
}
