/*
 * An ExoPlayer built with the given track selector. It keeps the selector so callers can reach it
 * through getTrackSelector. The DRM session manager is only stored here.
 */
package com.valsafen.android.internal.exoplayer;

import android.content.Context;

import callback.CallbackHandler;
import drm.MediaDrmCallbackHolder;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.valsafen.android.internal.exoplayer.TheoDrmSessionManager;

public class TheoExoPlayer extends SimpleExoPlayer {

    private TheoTrackSelector trackSelector;

    private CallbackHandler exoJSCallbackHandler;
    private CallbackHandler exoJSListenerHandler;
    private MediaDrmCallbackHolder mediaDrmCallbackHolder;
    private TheoDrmSessionManager drmSessionManager;

    /**
     * The player selects its tracks with this selector. The DRM session manager serves the media
     * source's sample streams.
     */
    public TheoExoPlayer(Context context, TheoTrackSelector trackSelector, TheoDrmSessionManager drmSessionManager) {
        // The builder gets only the context and the selector, so every other component is the
        // builder's default.
        super(new SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector));
        this.trackSelector = trackSelector;
        this.drmSessionManager = drmSessionManager;
    }

    public TheoTrackSelector getTrackSelector() {
        return trackSelector;
    }
}
