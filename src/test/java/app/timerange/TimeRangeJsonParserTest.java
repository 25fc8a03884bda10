/*
 * Checks TimeRangeJsonParser on web player JSON with unquoted keys, which org.json accepts. Two
 * objects must become a two-range list read by index. Two equal ranges must collapse into one
 * HashSet entry, so TimeRange needs matching equals and hashCode.
 */
package app.timerange;

import static org.junit.Assert.assertEquals;

import com.valsafen.android.api.timerange.TimeRange;

import java.util.HashSet;

import org.json.JSONArray;
import org.junit.Test;

public class TimeRangeJsonParserTest {

    @Test
    public void webPlayerRangesBecomeTimeRanges() throws Exception {
        TimeRangeList ranges = TimeRangeJsonParser.parse(new JSONArray("[{start:0,end:12.5},{start:30,end:45}]"));

        assertEquals(2, ranges.length());
        assertEquals(12.5, ranges.getEnd(0), 0);
        assertEquals(30, ranges.getStart(1), 0);
    }

    @Test
    public void twoEqualRangesAreOneKey() throws Exception {
        HashSet<TimeRange> set = new HashSet<>();
        for (TimeRange range : TimeRangeJsonParser.parse(new JSONArray("[{start:0,end:12.5},{start:0,end:12.5}]"))) {
            set.add(range);
        }
        assertEquals(1, set.size());
    }
}
