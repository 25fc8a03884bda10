/*
 * Feeds TextTrackListImpl one add-track message: the mirrored object's reference id 3, ids for two
 * cues, and the track with its cues and active cues. The test expects one track whose label, type
 * and mode come from the JSON and whose cue lists keep their lengths and ids. Setting the mode
 * must then emit, as the bridge's last script, an assignment on mirroring-map entry 3. That id
 * ties the Java track to its JavaScript object.
 */
package app.track.text;

import static org.junit.Assert.assertEquals;

import com.valsafen.android.api.player.track.texttrack.TextTrack;
import com.valsafen.android.api.player.track.texttrack.TextTrackMode;
import com.valsafen.android.api.player.track.texttrack.TextTrackType;
import com.valsafen.android.internal.event.JavaScriptEventManager;
import com.valsafen.android.internal.util.JavaScriptBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextTrackListImplTest {

    private static final String TRACK = "{jsObjectRefId:3,cueObjectRefIdMappings:[{jsObjectRefId:7},{jsObjectRefId:8}],"
            + "track:{type:'webvtt',kind:'subtitles',id:'es',uid:5,label:'Español',language:'es',mode:'showing',"
            + "readyState:2,cues:[{id:'c1',startTime:0,endTime:2,content:{}},{id:'c2',startTime:2,endTime:4,content:{}}],"
            + "activeCues:[{id:'c2',startTime:2,endTime:4,content:{}}]}}";

    @Test
    public void webPlayerTrackJoinsTheListWithItsCues() {
        JavaScriptBridge js = new JavaScriptBridge();
        TextTrackListImpl list = new TextTrackListImpl(new JavaScriptEventManager(js), js);

        list.handleAddTextTrackEvent(TRACK);

        assertEquals(1, list.length());
        TextTrack track = (TextTrack) list.getItem(0);
        assertEquals("Español", track.getLabel());
        assertEquals(TextTrackType.WEBVTT, track.getType());
        assertEquals(TextTrackMode.SHOWING, track.getMode());
        assertEquals(2, track.getCues().length());
        assertEquals("c2", track.getActiveCues().getItem(0).getId());

        track.setMode(TextTrackMode.HIDDEN);
        assertEquals("valsafenEventProcessors.trackMirroringMap.get(3).mode = 'hidden'",
                js.scripts.get(js.scripts.size() - 1));
    }
}
