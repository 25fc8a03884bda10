package app.timerange;

import static org.junit.Assert.assertEquals;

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
}
