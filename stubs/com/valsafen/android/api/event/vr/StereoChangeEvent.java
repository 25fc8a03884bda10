// Stand-in for the video SDK's public API type com.valsafen.android.api.event.vr.StereoChangeEvent (not served by any
// registry): a type only (the tree calls none of its members).
package com.valsafen.android.api.event.vr;

public interface StereoChangeEvent extends VREvent<StereoChangeEvent> {
}
