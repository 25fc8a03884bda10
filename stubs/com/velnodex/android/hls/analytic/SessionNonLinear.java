// Stand-in for the renamed third-party VelnoDex SSAI SDK type
// com.velnodex.android.hls.analytic.SessionNonLinear (not served by any registry): a VOD session,
// created at once from its properties (see Session).
package com.velnodex.android.hls.analytic;

import com.velnodex.util.event.EventListener;

public class SessionNonLinear extends Session {

    private SessionNonLinear(SessionProperties properties) {
        super(properties);
    }

    public static void create(EventListener<Session> listener, SessionProperties properties) {
        listener.handle(new SessionNonLinear(properties));
    }
}
