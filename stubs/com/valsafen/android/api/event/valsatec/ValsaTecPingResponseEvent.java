// Stand-in for the video SDK's public API type com.valsafen.android.api.event.valsatec.ValsaTecPingResponseEvent (not served by
// any registry): the ping response as JSON text.
package com.valsafen.android.api.event.valsatec;

public interface ValsaTecPingResponseEvent extends ValsaTecEvent<ValsaTecPingResponseEvent> {

    String getResponse();
}
