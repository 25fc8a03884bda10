// Stand-in for the renamed third-party VelnoDex SSAI SDK type
// com.velnodex.android.hls.analytic.SessionLive (not served by any registry): a live session,
// created at once from its properties (see Session), that takes the stream's timed metadata.
package com.velnodex.android.hls.analytic;

import com.velnodex.hls.TimedMetadata;
import com.velnodex.util.event.EventListener;
import com.velnodex.util.event.EventSourceImpl;

public class SessionLive extends Session {
    private EventSourceImpl<TimedMetadata> timedMetadataSource;

    private SessionLive(SessionProperties properties) {
        super(properties);
    }

    public static void create(EventListener<Session> listener, SessionProperties properties) {
        listener.handle(new SessionLive(properties));
    }

    public void setTimedMetadataSource(EventSourceImpl<TimedMetadata> source) {
        this.timedMetadataSource = source;
    }
}
