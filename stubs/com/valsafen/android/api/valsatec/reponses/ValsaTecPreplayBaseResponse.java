// Stand-in for the video SDK's public API type com.valsafen.android.api.valsatec.reponses.ValsaTecPreplayBaseResponse (not served by any
// registry): only the members the tree calls.
package com.valsafen.android.api.valsatec.reponses;

public interface ValsaTecPreplayBaseResponse {

    String getPlayURL();

    String getPrefix();

    String getSid();

    ValsaTecPreplayResponseType getValsaTecPreplayResponseType();

    ValsaTecResponseDrm getValsaTecResponseDrm();
}
