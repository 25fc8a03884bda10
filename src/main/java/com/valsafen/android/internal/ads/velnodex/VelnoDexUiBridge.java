/*
 * Links the web UI and the VelnoDex session: Java calls into the page to clear ads, and the page
 * reports ad clicks back through a JavaScript interface method.
 */
package com.valsafen.android.internal.ads.velnodex;

import android.webkit.JavascriptInterface;

import com.valsafen.android.internal.util.JavaScriptBridge;
import com.velnodex.android.hls.analytic.Session;

public class VelnoDexUiBridge {
    private Session session;

    private JavaScriptBridge javaScript;

    public VelnoDexUiBridge(JavaScriptBridge javaScript) {
        this.javaScript = javaScript;
    }

    public void removeAllAds() {
        String js = "velnoDexUiBridge.removeAllAds();";
        javaScript.evaluate(js, JavaScriptBridge.NOOP_HANDLER);
    }

    @JavascriptInterface
    public void reportAdClick(String adType, String url) {
        // Clicks arriving before setSession are ignored; adType must not be null, and any value
        // other than "nonlinear" is treated as a linear click.
        if (session == null) { return; }
        if (adType.equals("nonlinear")) {
            session.onNonlinearClickThrough(url);
        } else {
            session.onLinearClickThrough();
        }
    }

    public void setSession(Session session) {
        this.session = session;
    }
}
