// Stand-in for the video SDK's public API type com.valsafen.android.api.event.valsatec.ValsaTecPreplayResponseEvent (not served by
// any registry): the preplay response.
package com.valsafen.android.api.event.valsatec;

import com.valsafen.android.api.valsatec.reponses.ValsaTecPreplayBaseResponse;

public interface ValsaTecPreplayResponseEvent extends ValsaTecEvent<ValsaTecPreplayResponseEvent> {

    ValsaTecPreplayBaseResponse getResponse();
}
