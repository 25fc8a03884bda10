// Stand-in for the video SDK's public API type com.valsafen.android.api.valsatec.reponses.ValsaTecResponseDrm (not served by any
// registry): only the members the tree calls.
package com.valsafen.android.api.valsatec.reponses;

public interface ValsaTecResponseDrm {

    String getFairplayCertificateUrl();

    String getPlayreadyLicenseUrl();

    String getWidevineLicenseUrl();
}
