/*
 * Turns a JSON array such as [{"start":0,"end":5.5}] into a TimeRangeList by writing it back to
 * text and letting Gson fill TimeRangeImpl fields by name.
 */
package app.timerange;

import java.lang.reflect.Type;
import java.util.List;

import com.google.gson.Gson;

import org.json.JSONArray;

public class TimeRangeJsonParser {

    public static TimeRangeList parse(JSONArray timeRanges) {
        Type type = new com.google.gson.reflect.TypeToken<List<TimeRangeImpl>>() {
        }.getType();
        List<TimeRangeImpl> result = new Gson().fromJson(timeRanges.toString(), type);
        return new TimeRangeList(result);
    }
}
