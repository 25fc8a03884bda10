package com.valsafen.android.internal.util;

import android.net.Uri;

/**
 * A media chunk as the web player describes it in JSON: its id, which is also the last path
 * segment of its URI, and the URI its bytes are loaded from.
 */
public class SourceChunk {

    private String id;
    private String uri;

    public String getId() {
        return id;
    }

    public Uri getUri() {
        return Uri.parse(uri);
    }
}
