/*
 * Turns the web player's quality JSON into AudioQuality or VideoQuality objects that carry only
 * the numeric id.
 */
package quality;

import com.valsafen.android.api.player.track.mediatrack.quality.AudioQuality;
import com.valsafen.android.api.player.track.mediatrack.quality.VideoQuality;

import org.json.JSONObject;

/**
 * Builds qualities from the web player's quality JSON.
 */
public class QualityParser {

    public static AudioQuality parseAudioQuality(JSONObject json) {
        // optInt yields 0 when "id" is missing or not a number, so such JSON gives a quality with
        // id 0 rather than an exception.
        return new AudioQualityItem(json.optInt("id"));
    }

    public static VideoQuality parseVideoQuality(JSONObject json) {
        return new VideoQualityItem(json.optInt("id"));
    }

    /**
     * Package-private, so callers see only the AudioQuality and VideoQuality interfaces while
     * QualityItem supplies the id and toString.
     */
    static class AudioQualityItem extends QualityItem implements AudioQuality {
        AudioQualityItem(int id) {
            super(id);
        }
    }

    static class VideoQualityItem extends QualityItem implements VideoQuality {
        VideoQualityItem(int id) {
            super(id);
        }
    }
}
