// Stand-in for the video SDK's public API type com.valsafen.android.api.valsatec.ValsaTec (no registry serves
// the SDK): the ValsaTec feature of the player; not in this build, so PlayerImpl.getValsaTec returns null.
package com.valsafen.android.api.valsatec;

public interface ValsaTec {
}
