package com.valsafen.android.internal.util;

import json.JsonReader;

import org.json.JSONObject;

/**
 * Reads the references of mirrored JavaScript objects out of event JSON. The web player keeps each
 * mirrored object in a map under a numeric "jsObjectRefId" (cues in
 * valsafenEventProcessors.cueMirroringMap, tracks in valsafenEventProcessors.trackMirroringMap);
 * the ref is the script expression that reaches it there.
 */
public final class JsRefExtractor {

    private static final String OBJECT_REF_ID = "jsObjectRefId";

    private JsRefExtractor() {
    }

    /** The ref of the track an event or track description is about. */
    public static String extractJsRef(JsonReader reader) {
        return "valsafenEventProcessors.trackMirroringMap.get(" + reader.getInt(OBJECT_REF_ID) + ")";
    }

    /** The ref of the cue an event or cue mapping is about. */
    public static String extractRefFromObject(JSONObject object) {
        return "valsafenEventProcessors.cueMirroringMap.get(" + object.optInt(OBJECT_REF_ID) + ")";
    }

    public static JsonReader getNestedReader(JsonReader reader, String key) {
        return new JsonReader(reader.getObject(key));
    }

    public static JSONObject getNestedObject(JSONObject object, String key) {
        return object.optJSONObject(key);
    }

    /** The uid of the track nested in an event. */
    public static int extractTrackUid(JSONObject object) {
        return object.optJSONObject("track").optInt("uid");
    }
}
