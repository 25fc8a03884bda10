package com.valsafen.android.internal.ads.velnodex.session;

import com.velnodex.android.hls.analytic.Session;

/**
 * Hears how creating a VelnoDex session ended: INITIALISED on success, otherwise the state the
 * session was left in.
 */
public interface VelnoDexSessionCallback {
    void onSessionInitDone(Session.State state);
}
