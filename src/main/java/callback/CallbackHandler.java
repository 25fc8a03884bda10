package callback;

import com.valsafen.android.internal.util.JavaScriptBridge;

import org.json.JSONObject;

/**
 * Answers the web player's pending callbacks by id through the script object it registered under
 * jsName: a result (optionally tagged with what it is), an error, or a bare invocation.
 */
public class CallbackHandler {

    private final JavaScriptBridge javaScript;
    private final String jsName;

    public CallbackHandler(JavaScriptBridge javaScript, String jsName) {
        this.javaScript = javaScript;
        this.jsName = jsName;
    }

    public void respond(int callbackId, String tag, String data) {
        run("respond(" + callbackId + "," + JSONObject.quote(tag) + "," + JSONObject.quote(data) + ")");
    }

    public void respond(int callbackId, String data) {
        run("respond(" + callbackId + ",null," + JSONObject.quote(data) + ")");
    }

    public void error(int callbackId, JsCallbackError error, String message) {
        run("error(" + callbackId + "," + JSONObject.quote(error.name()) + "," + JSONObject.quote(message) + ")");
    }

    public void invokeCallback(int callbackId) {
        run("invoke(" + callbackId + ")");
    }

    private void run(String call) {
        javaScript.evaluate(jsName + "." + call, JavaScriptBridge.NOOP_HANDLER);
    }
}
