package com.valsafen.android.internal.exoplayer;

/**
 * Told by the media period once it has selected its tracks into sample streams, so segments can be
 * appended to them.
 */
public interface TheoCallbackHandler {

    void onSampleStreamsInitialised();
}
