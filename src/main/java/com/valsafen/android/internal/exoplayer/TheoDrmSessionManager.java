/*
 * Sits in front of the real DRM session manager and forwards every call to it under one lock. It
 * starts on DRM_UNSUPPORTED and records the prepare count and the player setting, so
 * setKeyProvider can later build a DefaultDrmSessionManager, replay them onto it, and only then
 * swap it in.
 */
package com.valsafen.android.internal.exoplayer;

import android.os.Looper;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import drm.MediaDrmCallbackHolder;

/**
 * DRM sessions of the sample streams. Until a key provider is set, protected formats are
 * unsupported; from then on ExoPlayer's default (Widevine) session manager serves them, sending
 * its license requests to the key provider's URL.
 */
public class TheoDrmSessionManager implements DrmSessionManager {

    /**
     * One holder for the object's life. setKeyProvider replaces the callback in it on every call,
     * while the session manager is built over the holder only once.
     */
    private final MediaDrmCallbackHolder mediaDrmCallbackHolder = new MediaDrmCallbackHolder();
    private DrmSessionManager sessionManager = DrmSessionManager.DRM_UNSUPPORTED;
    private Looper playbackLooper;
    private PlayerId playerId;
    /**
     * Prepare calls minus release calls, replayed on the new manager so its count matches what
     * callers have done. For example, after two prepares and one release, one prepare is replayed.
     */
    private int prepareCount;

    /**
     * @param offlineKeySetId the key set of an offline license to play with, or null to request
     *                        licenses online
     */
    public synchronized void setKeyProvider(String keyProvider, byte[] offlineKeySetId) {
        mediaDrmCallbackHolder.setCallback(new HttpMediaDrmCallback(keyProvider, new DefaultHttpDataSource.Factory()));
        // Only the first call builds the manager. Later calls keep it, and on every call setMode
        // is applied with the given offline key set, or null.
        if (sessionManager == DrmSessionManager.DRM_UNSUPPORTED) {
            DefaultDrmSessionManager defaultSessionManager = new DefaultDrmSessionManager.Builder().build(mediaDrmCallbackHolder);
            // If setPlayer has not come yet, nothing is replayed here. Its later call still
            // reaches the new manager, because setPlayer forwards to sessionManager after the
            // swap.
            if (playbackLooper != null) {
                defaultSessionManager.setPlayer(playbackLooper, playerId);
            }
            for (int i = 0; i < prepareCount; i++) {
                defaultSessionManager.prepare();
            }
            sessionManager = defaultSessionManager;
        }
        ((DefaultDrmSessionManager) sessionManager).setMode(DefaultDrmSessionManager.MODE_PLAYBACK, offlineKeySetId);
    }

    @Override
    public synchronized void prepare() {
        prepareCount++;
        sessionManager.prepare();
    }

    @Override
    public synchronized void release() {
        prepareCount--;
        sessionManager.release();
    }

    @Override
    public synchronized void setPlayer(Looper playbackLooper, PlayerId playerId) {
        this.playbackLooper = playbackLooper;
        this.playerId = playerId;
        sessionManager.setPlayer(playbackLooper, playerId);
    }

    @Override
    public synchronized DrmSession acquireSession(DrmSessionEventListener.EventDispatcher eventDispatcher, Format format) {
        return sessionManager.acquireSession(eventDispatcher, format);
    }

    @Override
    public synchronized int getCryptoType(Format format) {
        return sessionManager.getCryptoType(format);
    }
}
