/*
 * Implements the JS hooks by building script strings and running them through the bridge, ignoring
 * results. The constructor exposes this object to JavaScript under a fixed name, which the
 * generated callback functions call back into via handleEvent.
 */
package com.valsafen.android.internal.event;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.internal.util.JavaScriptBridge;

public class JavaScriptEventManager extends AbstractJsEventManager {

    private static final String INJECTED_JS_TO_JAVA_EVENT_DISPATCHER = "valsafenJsToJavaEventDispatcher";

    public JavaScriptEventManager(JavaScriptBridge javaScript) {
        super(javaScript);
        this.javaScript.addJavascriptInterface(this, INJECTED_JS_TO_JAVA_EVENT_DISPATCHER);
    }

    @Override
    protected void removeAllJsEventListeners(String ref) {
        String safeRef = JavaScriptBridge.getSafeRef(ref);
        // The ref is inserted unquoted, as a JavaScript expression, next to the value from
        // getSafeRef.
        javaScript.evaluateJavaScript("valsafenSdkUtils.removeAllSdkEventListeners("+ref+","+safeRef+");", JavaScriptBridge.NOOP_HANDLER);
    }


    @Override
    protected void removeJsEventListener(String dispatcherRef, EventType eventType) {
        String safeRef = JavaScriptBridge.getSafeRef(dispatcherRef);
        String type = "'" + eventType.getName() + "'";
        javaScript.evaluateJavaScript("valsafenSdkUtils.removeSdkEventListener(" + type + "," + dispatcherRef + "," + safeRef + ");", JavaScriptBridge.NOOP_HANDLER);
    }

    @Override
    protected void addJsEventListener(String dispatcherRef, EventTypeDefinition eventType) {
        String type = "'" + eventType + "'";
        String quotedDispatcherRef = "\"" + dispatcherRef + "\"";
        // For ref "player" and type "play" this builds a function calling handleEvent("player",
        // 'play', serialized event); the ref is quoted here so it reaches Java as the map key.
        String stringifiedCallbackFunc = "function(event) {" + INJECTED_JS_TO_JAVA_EVENT_DISPATCHER + ".handleEvent(" + quotedDispatcherRef + ", " + type + ", AndroidSdkSerializer.jsonToString(event));}";


        // Combines the type's processor function, the callback above and the unquoted dispatcher
        // expression into one listener function.
        String func = "valsafenEventProcessors.combineEventFuncs( " + eventType.getJsEventProcessorFunc() + ", " + stringifiedCallbackFunc + ", " + dispatcherRef + ")";
        String safeRef = JavaScriptBridge.getSafeRef(dispatcherRef);
        javaScript.evaluateJavaScript("valsafenSdkUtils.addSdkEventListener(" + type + "," + dispatcherRef + "," + safeRef + "," + func + ",false)", JavaScriptBridge.NOOP_HANDLER);
    }
}
