/*
 * Video form of the media track list. It fixes the quality type to VideoQuality, creates tracks
 * through TrackFactory and names the web player's video track list.
 */
package mediatrack;

import com.valsafen.android.api.player.track.mediatrack.quality.VideoQuality;
import com.valsafen.android.internal.event.AbstractJsEventManager;
import com.valsafen.android.internal.player.track.mediatrack.AbstractMediaTrack;
import com.valsafen.android.internal.player.track.mediatrack.TrackFactory;
import com.valsafen.android.internal.util.JavaScriptBridge;

import json.JsonReader;

/**
 * The player's video tracks (JS player.videoTracks).
 */
public class VideoTrackListImpl extends MediaTrackListImpl<VideoQuality> {

    public VideoTrackListImpl(AbstractJsEventManager playerEventDispatcher) {
        super(playerEventDispatcher);
    }

    @Override
    protected AbstractMediaTrack<VideoQuality> createTrack(JavaScriptBridge javaScript, JsonReader reader) {
        // TrackFactory gets the superclass's dispatcher and this list as owner, along with the
        // JSON of the addtrack event.
        return TrackFactory.createVideoTrack(javaScript, getPlayerEventDispatcher(), this, reader);
    }

    @Override
    public String getJsRef() {
        // A fixed JavaScript path to the web player's video track list.
        return "player.videoTracks";
    }
}
