/*
 * Audio form of the media track list. It fixes the quality type to AudioQuality, builds its tracks
 * through TrackFactory and names the JavaScript list it mirrors.
 */
package mediatrack;

import com.valsafen.android.api.player.track.mediatrack.quality.AudioQuality;
import com.valsafen.android.internal.event.AbstractJsEventManager;
import com.valsafen.android.internal.player.track.mediatrack.AbstractMediaTrack;
import com.valsafen.android.internal.player.track.mediatrack.TrackFactory;
import com.valsafen.android.internal.util.JavaScriptBridge;

import json.JsonReader;

/**
 * The player's audio tracks (JS player.audioTracks).
 */
public class AudioTrackListImpl extends MediaTrackListImpl<AudioQuality> {

    public AudioTrackListImpl(AbstractJsEventManager playerEventDispatcher) {
        super(playerEventDispatcher);
    }

    @Override
    protected AbstractMediaTrack<AudioQuality> createTrack(JavaScriptBridge javaScript, JsonReader reader) {
        // Hands the factory the superclass's event dispatcher and this list as owner, together
        // with the addtrack event's JSON.
        return TrackFactory.createAudioTrack(javaScript, getPlayerEventDispatcher(), this, reader);
    }

    @Override
    public String getJsRef() {
        // A fixed JavaScript path to the web player's audio track list.
        return "player.audioTracks";
    }
}
