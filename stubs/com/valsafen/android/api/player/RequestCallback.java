// Stand-in for the video SDK's public API type com.valsafen.android.api.player.RequestCallback (not served by any
// registry): only the members the tree calls: the callback of an
// asynchronous read from the web player.
package com.valsafen.android.api.player;

public interface RequestCallback<T> {

    void handleResult(T result);
}
