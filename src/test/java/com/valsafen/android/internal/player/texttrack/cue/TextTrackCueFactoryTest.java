/*
 * Checks TextTrackCueFactory for HLS date range cues. A cue is built from JSON that carries the
 * HLS attributes and is registered with an event manager under the reference cueRef. The test
 * checks how class, dates, planned duration, the SCTE-35 out data and the typed custom attributes
 * are read. It then sends an update event to the same reference and checks that the new attributes
 * are applied while attributes the update leaves out stay as they were.
 */
package com.valsafen.android.internal.player.texttrack.cue;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.valsafen.android.api.player.track.texttrack.TextTrackType;
import com.valsafen.android.api.player.track.texttrack.cue.DateRangeCue;
import com.valsafen.android.internal.event.JavaScriptEventManager;
import com.valsafen.android.internal.util.JavaScriptBridge;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextTrackCueFactoryTest {

    private final JavaScriptEventManager events = new JavaScriptEventManager(new JavaScriptBridge());

    private DateRangeCue dateRangeCue() throws Exception {
        // One date has milliseconds and the other has none, so both forms must parse. X-BAD has no
        // type, while the other two custom attributes use the number and string types.
        JSONObject json = new JSONObject("{id:'ad1',startTime:10,endTime:40,content:{},"
                + "startDate:'2024-05-01T10:00:00.000Z',endDate:'2024-05-01T10:00:30Z',class:'com.example.ad',"
                + "plannedDuration:30.5,scte35Out:'/DA=',customAttributes:{"
                + "'X-COUNT':{type:'daterange-ca-type_number',value:3},"
                + "'X-NAME':{type:'daterange-ca-type_string',value:'spot'},'X-BAD':{value:1}}}");
        return (DateRangeCue) TextTrackCueFactory.createCue(events, "cueRef", json, TextTrackType.DATERANGE);
    }

    @Test
    public void dateRangeCueTakesTheHlsAttributes() throws Exception {
        DateRangeCue cue = dateRangeCue();

        assertEquals("com.example.ad", cue.getAttributeClass());
        // The end date is 30 s after the start date, which gives 30,000 ms.
        assertEquals(30_000, cue.getEndDate().getTime() - cue.getStartDate().getTime());
        assertEquals(Double.valueOf(30.5), cue.getPlannedDuration());
        // The JSON gives only plannedDuration, so duration stays null rather than being filled in
        // from it.
        assertNull(cue.getDuration());
        assertArrayEquals(new byte[]{(byte) 0xfc, 0x30}, cue.getScte35Out());
        assertEquals(Double.valueOf(3), cue.getCustomAttributes().getDouble("X-COUNT"));
        assertEquals("spot", cue.getCustomAttributes().getString("X-NAME"));
        // X-BAD has no type and is dropped, which leaves only the two typed attributes.
        assertEquals(2, cue.getCustomAttributes().asMap().size());
    }

    @Test
    public void updateEventReappliesTheAttributes() throws Exception {
        DateRangeCue cue = dateRangeCue();

        // The update is sent to cueRef, the reference the cue was created with, so it reaches this
        // cue.
        events.handleEvent("cueRef", "update", "{cue:{class:'changed',duration:12}}");

        assertEquals("changed", cue.getAttributeClass());
        assertEquals(Double.valueOf(12), cue.getDuration());
        // The update has no plannedDuration, so the earlier value is kept.
        assertEquals(Double.valueOf(30.5), cue.getPlannedDuration());
    }
}
