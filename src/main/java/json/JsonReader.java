package json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads one JSON object sent by the web player. The getters never throw: a missing or mistyped
 * value reads as the org.json "opt" default ("" for strings, 0 for numbers, false, or null for
 * objects and arrays).
 */
public class JsonReader {

    private final JSONObject json;

    public JsonReader(JSONObject json) {
        this.json = json;
    }

    public JsonReader(String json) {
        try {
            this.json = new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Not a JSON object: " + json, e);
        }
    }

    public boolean has(String key) {
        return json.has(key);
    }

    public String getString(String key) {
        return json.optString(key);
    }

    public int getInt(String key) {
        return json.optInt(key);
    }

    public long getLong(String key) {
        return json.optLong(key);
    }

    public double getDouble(String key) {
        return json.optDouble(key, 0);
    }

    public boolean getBoolean(String key) {
        return json.optBoolean(key);
    }

    public JSONArray getArray(String key) {
        return json.optJSONArray(key);
    }

    public JSONArray getJSONArray(String key) {
        return getArray(key);
    }

    public JSONObject getObject(String key) {
        return json.optJSONObject(key);
    }

    public JSONObject getJSONObject(String key) {
        return getObject(key);
    }

    public JSONObject getJsonObject() {
        return json;
    }

    public JSONObject toJsonObject() {
        return json;
    }
}
