package callback;

/**
 * The kind of failure reported back to a JavaScript callback of the web player.
 */
public enum JsCallbackError {
    UNKNOWN
}
