/*
 * Analytic event listener added to the session in attachSession; it holds the UI bridge and
 * declares no handler methods of its own.
 */
package com.valsafen.android.internal.ads.velnodex.session;

import com.valsafen.android.internal.ads.velnodex.VelnoDexUiBridge;
import com.velnodex.android.hls.analytic.AnalyticEventListener;

public class VelnodexAnalyticListener implements AnalyticEventListener {

    public static final String VELNODEX_DEBUG_TAG = "VELNODEX_DEBUG_TAG";
    private final VelnoDexUiBridge uiBridge;

    VelnodexAnalyticListener(VelnoDexUiBridge uiBridge) {
        this.uiBridge = uiBridge;
    }
}
