/*
 * Drives a VideoTrackListImpl with web player events. An addtrack event adds a track whose
 * qualities come from the payload, and events sent to the track's mirroring reference change its
 * active quality. Setting a target quality runs a script through the bridge, and a quality not in
 * the track's list is refused.
 */
package mediatrack;

import static org.junit.Assert.assertEquals;

import com.valsafen.android.api.player.track.mediatrack.MediaTrack;
import com.valsafen.android.api.player.track.mediatrack.quality.VideoQuality;
import com.valsafen.android.internal.event.JavaScriptEventManager;
import com.valsafen.android.internal.util.JavaScriptBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import quality.QualityParser;

import org.json.JSONObject;

@RunWith(RobolectricTestRunner.class)
public class VideoTrackListImplTest {

    /**
     * This reference names the JavaScript object with id 4, the jsObjectRefId in the addtrack
     * payloads, so events sent to it reach that track and the scripts for it use it.
     */
    private static final String REF = "valsafenEventProcessors.trackMirroringMap.get(4)";

    @Test
    public void addedTrackCarriesTheWebPlayerQualities() throws Exception {
        JavaScriptBridge js = new JavaScriptBridge();
        JavaScriptEventManager events = new JavaScriptEventManager(js);
        VideoTrackListImpl list = new VideoTrackListImpl(events);

        events.handleEvent("player.videoTracks", "addtrack", "{jsObjectRefId:4,track:{kind:'main',id:'v',uid:1,"
                + "label:'',language:'',qualities:[{id:10},{id:11},{id:12}],activeQuality:{id:10}}}");
        MediaTrack<VideoQuality> track = (MediaTrack<VideoQuality>) list.getItem(0);

        // The qualities keep payload order as ids 10, 11 and 12, so item 1 has id 11.
        assertEquals(3, track.getQualities().length());
        assertEquals(11, track.getQualities().getItem(1).getId());

        events.handleEvent(REF, "activequalitychanged", "{quality:{id:12}}");
        assertEquals(track.getQualities().getItem(2), track.getActiveQuality());

        track.setTargetQuality(track.getQualities().getItem(1));
        // The target is sent as an array of quality ids built on REF, so item 1 gives [11]; only
        // the last script the bridge ran is checked.
        assertEquals("valsafenSdkUtils.setTargetQuality(" + REF + ",[11])", js.scripts.get(js.scripts.size() - 1));
    }

    @Test(expected = IllegalArgumentException.class)
    public void aQualityOfNoTrackIsRefused() throws Exception {
        JavaScriptEventManager events = new JavaScriptEventManager(new JavaScriptBridge());
        VideoTrackListImpl list = new VideoTrackListImpl(events);
        events.handleEvent("player.videoTracks", "addtrack", "{jsObjectRefId:4,track:{uid:1,qualities:[{id:10}]}}");
        MediaTrack<VideoQuality> track = (MediaTrack<VideoQuality>) list.getItem(0);

        // A quality parsed on its own with id 99 is not among the track's qualities, which hold
        // only 10, so setTargetQuality throws.
        track.setTargetQuality(QualityParser.parseVideoQuality(new JSONObject("{id:99}")));
    }
}
