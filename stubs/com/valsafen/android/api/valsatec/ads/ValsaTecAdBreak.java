// Stand-in for the video SDK's public API type com.valsafen.android.api.valsatec.ads.ValsaTecAdBreak (not served by any
// registry): a type only.
package com.valsafen.android.api.valsatec.ads;

public interface ValsaTecAdBreak {
}
