/*
 * Delivers messages that page JavaScript sends through sendMessage to native listeners, keyed by
 * message type. JavaScript interface calls arrive off the main thread, so delivery is posted to
 * the main thread and listeners run there. A type whose last listener is removed is dropped from
 * the map.
 */
package com.valsafen.android.internal.messaging;

import android.webkit.JavascriptInterface;

import com.valsafen.android.api.message.MessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import runtime.MainThreadRunner;

/**
 * Forwards messages sent from JavaScript to the listeners registered for their type.
 */
public class MessageBridge {
    /**
     * Each type maps to a non-empty list in registration order.
     */
    private Map<String, List<MessageListener>> messageListenersPerType = new HashMap<>();

    @JavascriptInterface
    public void sendMessage(final String type, final String message) {
        // Listeners are looked up when the runnable runs, not when the message arrives, so one
        // added or removed in between is taken into account.
        MainThreadRunner.post(new Runnable() {
            @Override
            public void run() {
                // A copy, so a listener may remove itself (or another) while handling the message.
                for (MessageListener messageListener : new ArrayList<>(listenersOfType(type))) {
                    messageListener.handleMessage(message);
                }
            }
        });
    }

    /**
     * Duplicates are kept: a listener added twice gets each message twice, and one removeListener
     * call drops only one copy.
     */
    public void addListener(String type, MessageListener listener) {
        if (messageListenersPerType.get(type) == null) {
            messageListenersPerType.put(type, new ArrayList<MessageListener>());
        }
        messageListenersPerType.get(type).add(listener);
    }

    public void removeListener(String type, MessageListener listener) {
        List<MessageListener> messageListeners = messageListenersPerType.get(type);
        if (messageListeners != null) {
            messageListeners.remove(listener);
            if (messageListeners.isEmpty()) {
                messageListenersPerType.remove(type);
            }
        }
    }

    /**
     * Unknown types give an empty list, so messages nobody listens for are dropped.
     */
    private List<MessageListener> listenersOfType(String type) {
        List<MessageListener> messageListeners = messageListenersPerType.get(type);
        return messageListeners == null ? Collections.<MessageListener>emptyList() : messageListeners;
    }
}
