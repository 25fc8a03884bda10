package json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a JSON array sent by the web player; a null array reads as empty.
 */
public class JsonArrayReader {

    private final JSONArray array;

    public JsonArrayReader(JSONArray array) {
        this.array = array != null ? array : new JSONArray();
    }

    public JsonArrayReader(String json) {
        try {
            this.array = new JSONArray(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Not a JSON array: " + json, e);
        }
    }

    public int length() {
        return array.length();
    }

    public JSONArray getArray() {
        return array;
    }

    /** The object at the index, or null when that entry is not an object (e.g. JavaScript null). */
    public JSONObject getObject(int index) {
        return array.optJSONObject(index);
    }
}
