package com.valsafen.android.internal.player;

import com.valsafen.android.api.player.RequestCallback;
import com.valsafen.android.api.source.SourceDescription;

/**
 * A step that sees (and may change) a new source before it reaches the web player; it hands the
 * source on through the callback when done, possibly later.
 */
public interface AsyncSourceChangePreProcessor {

    void handleNewSource(SourceDescription source, RequestCallback<SourceDescription> callback);
}
