// Stand-in for the video SDK's public API type com.valsafen.android.api.event.valsatec.ValsaTecAssetInfoResponseEvent (not served by
// any registry): the asset-info response.
package com.valsafen.android.api.event.valsatec;

import com.valsafen.android.api.valsatec.reponses.ValsaTecAssetInfoResponse;

public interface ValsaTecAssetInfoResponseEvent extends ValsaTecEvent<ValsaTecAssetInfoResponseEvent> {

    ValsaTecAssetInfoResponse getResponse();
}
