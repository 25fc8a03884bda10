/*
 * Builds a PlayerImpl for tests from a given JavaScriptBridge, event manager and config. The
 * player's CustomWebView returns a plain View that has already been added to the parent layout, so
 * tests can check what the player adds to or removes from that parent.
 */
package com.valsafen.android.internal.player;

import android.view.View;
import android.widget.FrameLayout;

import com.valsafen.android.api.ValsaFenConfig;
import com.valsafen.android.internal.event.JavaScriptEventManager;
import com.valsafen.android.internal.util.JavaScriptBridge;
import com.valsafen.android.internal.util.webinterceptor.WebRequestInterceptor;
import com.valsafen.android.internal.webview.CustomWebView;

import org.robolectric.RuntimeEnvironment;

/**
 * Builds a PlayerImpl over a web view that sits in a parent view, as the SDK's host view holds it.
 */
public final class PlayerFixture {

    private PlayerFixture() {
    }

    public static PlayerImpl create(JavaScriptBridge js, JavaScriptEventManager events, ValsaFenConfig config) {
        // When no parent is given, the player gets a new empty FrameLayout.
        return create(js, events, config, new FrameLayout(RuntimeEnvironment.getApplication()));
    }

    public static PlayerImpl create(JavaScriptBridge js, JavaScriptEventManager events, ValsaFenConfig config,
                                    FrameLayout parent) {
        final View webView = new View(RuntimeEnvironment.getApplication());
        // The view is added before the player exists, so it is always child 0, and tests count
        // anything the player adds after it.
        parent.addView(webView);
        // getAsView is the only override, so the player sees this plain View as its web view.
        CustomWebView view = new CustomWebView() {
            @Override
            public View getAsView() {
                return webView;
            }
        };
        return new PlayerImpl(view, js, events, config, new WebRequestInterceptor());
    }
}
