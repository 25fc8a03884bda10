package com.valsafen.android.internal.webview;

import android.view.View;

import com.valsafen.android.internal.FullScreenException;

/**
 * The WebView the web player runs in, as the player reaches it: its Android view, whose parent
 * holds the native ad UI and whose context gives the SDK's global registries.
 */
public interface CustomWebView {

    View getAsView() throws FullScreenException;
}
