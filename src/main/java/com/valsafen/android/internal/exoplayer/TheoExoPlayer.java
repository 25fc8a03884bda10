package com.valsafen.android.internal.exoplayer;

import callback.CallbackHandler;
import drm.MediaDrmCallbackHolder;

import com.valsafen.exoplayer2.SimpleExoPlayer;
import com.valsafen.exoplayer2.drm.TheoDrmSessionManager;

public class TheoExoPlayer extends SimpleExoPlayer {

    private TheoTrackSelector trackSelector;

    private CallbackHandler exoJSCallbackHandler;
    private CallbackHandler exoJSListenerHandler;
    private MediaDrmCallbackHolder mediaDrmCallbackHolder;
    private TheoDrmSessionManager drmSessionManager;

    /**
     * Track wrappers register with this selector. Selecting a format after a reset invalidates it.
     */
    public TheoTrackSelector getTrackSelector() {
        return trackSelector;
    }
}
