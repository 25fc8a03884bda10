// Stand-in for the video SDK's public API type com.valsafen.android.api.abr.Abr (no registry serves
// the SDK): the adaptive-bitrate settings of the player, as AbrImpl implements them.
package com.valsafen.android.api.abr;

public interface Abr {
}
