// Stand-in for the video SDK's public API type com.valsafen.android.api.vr.VR (not served by any
// registry): only the members the tree uses: the player's VR
// (360 video) part, a dispatcher of VR events.
package com.valsafen.android.api.vr;

import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.vr.VREvent;

public interface VR extends EventDispatcher<VREvent> {
}
