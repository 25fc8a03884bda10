// Stand-in for the video SDK's public API type com.valsafen.android.api.event.player.ContentProtectionErrorEvent
// (no registry serves the SDK): only the getters the tree's ContentProtectionErrorEventImpl implements.
package com.valsafen.android.api.event.player;

import com.valsafen.android.api.error.ContentProtectionException;

public interface ContentProtectionErrorEvent extends PlayerEvent<ContentProtectionErrorEvent> {

    String getError();

    ContentProtectionException getErrorObject();

    String getLicenseAcquisitionMessage();

    String getLicenseAcquisitionURL();

    String getMediaTrackType();

    int getStatus();

    String getStatusText();
}
