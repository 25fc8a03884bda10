// Stand-in for the video SDK's public API type com.valsafen.android.api.message.MessageListener (not served by any
// registry): only the members the tree calls: receives the
// messages the web player sends to the app.
package com.valsafen.android.api.message;

public interface MessageListener {

    void handleMessage(String message);
}
