package app.timerange;

import java.lang.reflect.Type;
import java.util.List;

import app.json.JsonParser;

import org.json.JSONArray;

public class TimeRangeJsonParser {

    public static TimeRangeList parse(JSONArray timeRanges) {
        // The anonymous TypeToken subclass keeps the List<TimeRangeImpl> element type, which a
        // class literal would erase.
        Type type = new com.google.gson.reflect.TypeToken<List<TimeRangeImpl>>() {
        }.e();
        JsonParser jsonParser = new JsonParser();
        List<TimeRangeImpl> result = (List<TimeRangeImpl>) jsonParser.parse(timeRanges.toString(), type);
        return new TimeRangeList(result);
    }
}
