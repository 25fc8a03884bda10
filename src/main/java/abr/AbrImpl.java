/*
 * Stores the JavaScriptBridge passed to the constructor in a final field; the class declares no
 * other members.
 */
package abr;

import com.valsafen.android.api.abr.Abr;
import com.valsafen.android.internal.util.JavaScriptBridge;

/**
 * The player's adaptive-bitrate settings (JS player.abr).
 */
public class AbrImpl implements Abr {

    private final JavaScriptBridge javaScript;

    public AbrImpl(JavaScriptBridge javaScript) {
        this.javaScript = javaScript;
    }
}
