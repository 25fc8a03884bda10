package com.valsafen.android.internal.util.webinterceptor;

/**
 * Intercepts the web player's requests from its WebView so the SDK can answer some of them
 * natively. The player is handed one, but nothing in this build registers a handler with it.
 */
public class WebRequestInterceptor {
}
