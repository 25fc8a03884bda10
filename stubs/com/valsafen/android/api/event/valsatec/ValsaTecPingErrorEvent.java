// Stand-in for the video SDK's public API type com.valsafen.android.api.event.valsatec.ValsaTecPingErrorEvent (not served by
// any registry): the error of a failed ping.
package com.valsafen.android.api.event.valsatec;

public interface ValsaTecPingErrorEvent extends ValsaTecEvent<ValsaTecPingErrorEvent> {

    String getError();
}
