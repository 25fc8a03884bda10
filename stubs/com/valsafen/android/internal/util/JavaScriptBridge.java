// Stand-in for the SDK's com.valsafen.android.internal.util.JavaScriptBridge, the wrapper that
// runs scripts in the web player's WebView and exposes Java objects to it. No web player script
// runs here (Robolectric), so it evaluates nothing: it keeps each script in order, answers from
// the scripted results set in `answers` (JavaScript "null" otherwise), and keeps the Java objects
// added under their JavaScript names, as the web player would call them.
package com.valsafen.android.internal.util;

import android.webkit.ValueCallback;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JavaScriptBridge {

    public static final ValueCallback<String> NOOP_HANDLER = new ValueCallback<String>() {
        @Override
        public void onReceiveValue(String value) {
        }
    };

    /** Scripts run so far, in order. */
    public final List<String> scripts = new ArrayList<>();
    /** The JSON-serialised result the web player gives for a script. */
    public final Map<String, String> answers = new HashMap<>();
    /** Java objects added to the page, by JavaScript name. */
    public final Map<String, Object> interfaces = new HashMap<>();

    /** A JavaScript string literal naming a JS object ref, used as a key on the script side. */
    public static String getSafeRef(String ref) {
        return JSONObject.quote(ref);
    }

    public void evaluate(String script, ValueCallback<String> callback) {
        scripts.add(script);
        String answer = answers.containsKey(script) ? answers.get(script) : "null";
        if (callback != null) {
            callback.onReceiveValue(answer);
        }
    }

    public void execute(String script, ValueCallback<String> callback) {
        evaluate(script, callback);
    }

    public void evaluateJavaScript(String script, ValueCallback<String> callback) {
        evaluate(script, callback);
    }

    public void addJavascriptInterface(Object object, String name) {
        interfaces.put(name, object);
    }
}
