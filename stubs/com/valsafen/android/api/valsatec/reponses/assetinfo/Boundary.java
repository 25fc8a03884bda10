// Stand-in for the video SDK's public API type com.valsafen.android.api.valsatec.reponses.assetinfo.Boundary (not served by any
// registry): a type only.
package com.valsafen.android.api.valsatec.reponses.assetinfo;

public interface Boundary {
}
