// Stand-in for the renamed third-party VelnoDex SSAI SDK type com.velnodex.android.hls.analytic.Session
// (not served by any registry). No ad server is reached here: a session is built from its
// properties alone, and its player URL is the source URL it was given.
package com.velnodex.android.hls.analytic;

import com.velnodex.hls.player.PlayerState;
import com.velnodex.util.event.EventSourceImpl;

import java.util.ArrayList;
import java.util.List;

public class Session {

    public enum State {
        INITIALISED,
        FAILED
    }

    /** What a session is created from: the stream URL and the debug flags. */
    public static class SessionProperties {
        private final String url;
        private int debugFlags;

        public SessionProperties(String url) {
            this.url = url;
        }

        public void addDebugFlags(int flags) {
            debugFlags |= flags;
        }

        public String getUrl() {
            return url;
        }
    }

    private final SessionProperties properties;
    private final List<AnalyticEventListener> analyticListeners = new ArrayList<>();
    private final State state;
    private EventSourceImpl<PlayerState> playerStateSource;

    protected Session(SessionProperties properties) {
        this.properties = properties;
        this.state = properties.getUrl() != null ? State.INITIALISED : State.FAILED;
    }

    public State getState() {
        return state;
    }

    public String getPlayerUrl() {
        return properties.getUrl();
    }

    public void setPlayerStateSource(EventSourceImpl<PlayerState> source) {
        this.playerStateSource = source;
    }

    public void addAnalyticListener(AnalyticEventListener listener) {
        analyticListeners.add(listener);
    }

    public void onLinearClickThrough() {
    }

    public void onNonlinearClickThrough(String url) {
    }

    public void shutdown() {
        analyticListeners.clear();
        playerStateSource = null;
    }
}
