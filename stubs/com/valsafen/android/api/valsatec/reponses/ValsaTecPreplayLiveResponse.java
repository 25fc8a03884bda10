// Stand-in for the video SDK's public API type com.valsafen.android.api.valsatec.reponses.ValsaTecPreplayLiveResponse (not served by any
// registry): a type only.
package com.valsafen.android.api.valsatec.reponses;

public interface ValsaTecPreplayLiveResponse extends ValsaTecPreplayBaseResponse {
}
