// Stand-in for the video SDK's public API type com.valsafen.android.api.valsatec.ads.ValsaTecAd (not served by any
// registry): a type only.
package com.valsafen.android.api.valsatec.ads;

public interface ValsaTecAd {
}
