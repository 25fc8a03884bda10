/*
 * Checks that JavaScriptEventManager turns events from the web page into typed Java events. Player
 * here is a minimal InternalEventDispatcher: it names its JavaScript reference and sends listener
 * calls to the shared manager. PLAY maps the event JSON to a PlayEvent. Adding a listener and a
 * processor for the same type must add exactly one JavaScript listener on the page. An incoming
 * play event must reach the processor first, with a reader over its data, and then the listener,
 * as a PlayEvent of the PLAY type. An event type nobody listens to must reach neither.
 */
package com.valsafen.android.internal.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.valsafen.android.api.event.EventListener;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.internal.util.InternalConstants;
import com.valsafen.android.internal.util.JavaScriptBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JavaScriptEventManagerTest {

    /**
     * Test event type that adds the playhead time read from the event data to the base type and
     * date.
     */
    static class PlayEvent extends BaseEvent<PlayEvent> {
        final double currentTime;

        PlayEvent(EventType<PlayEvent> type, Date date, double currentTime) {
            super(type, date);
            this.currentTime = currentTime;
        }
    }

    /**
     * Dispatcher for the page object whose JavaScript reference is player. Each listener call goes
     * through the shared event manager, with this object as the target.
     */
    static class Player implements InternalEventDispatcher<PlayEvent> {
        final AbstractJsEventManager events;

        Player(AbstractJsEventManager events) {
            this.events = events;
        }

        @Override public String getJsRef() { return "player"; }

        @Override public AbstractJsEventManager getPlayerEventDispatcher() { return events; }

        @Override
        public <T extends PlayEvent> void addEventListener(EventType<T> type, EventListener<? super T> listener) {
            events.addEventListener(this, type, listener);
        }

        @Override
        public <T extends PlayEvent> void removeEventListener(EventType<T> type, EventListener<? super T> listener) {
            events.removeEventListener(this, type, listener);
        }
    }

    /**
     * Builds a PlayEvent from the event JSON: the date comes from InternalConstants.getTimestamp,
     * and currentTime is read with optDouble, which gives NaN when the field is missing.
     */
    static final EventTypeDefinition<PlayEvent, Player> PLAY = new EventTypeDefinition<>("play",
            (js, type, data, player) -> new PlayEvent(type, InternalConstants.getTimestamp(data), data.optDouble("currentTime")));

    @Test
    public void anEventOfTheWebPlayerReachesProcessorsThenListenersAsItsEventObject() {
        JavaScriptBridge bridge = new JavaScriptBridge();
        Player player = new Player(new JavaScriptEventManager(bridge));
        List<String> calls = new ArrayList<>();
        List<PlayEvent> received = new ArrayList<>();
        player.addEventListener(PLAY, event -> { calls.add("listener"); received.add(event); });
        // A processor receives the event and a reader over its raw data, so it can read fields
        // that are not on the event object.
        player.events.addEventProcessor(player, PLAY, (event, reader) -> calls.add("processor " + reader.getDouble("currentTime")));

        // one JavaScript listener for the type, shared by the listener and the processor
        assertEquals(1, bridge.scripts.stream().filter(s -> s.startsWith("valsafenSdkUtils.addSdkEventListener('play',player,")).count());

        // The manager has registered itself on the bridge under this name, which is how the page's
        // script reaches it.
        AbstractJsEventManager fromPage = (AbstractJsEventManager) bridge.interfaces.get("valsafenJsToJavaEventDispatcher");
        fromPage.handleEvent("player", "play", "{\"currentTime\":12.5}");
        // No listener or processor exists for pause, so this event must add nothing to calls.
        fromPage.handleEvent("player", "pause", "{}");

        // The order of the list shows the processor ran before the listener for the same event.
        assertEquals(Arrays.asList("processor 12.5", "listener"), calls);
        assertSame(PLAY, received.get(0).getType());
        assertEquals(12.5, received.get(0).currentTime, 0);
    }
}
