// Stand-in for the video SDK's public API type com.valsafen.android.api.event.EventDispatcher: only
// the members the tree calls.
package com.valsafen.android.api.event;

public interface EventDispatcher<E extends Event> {

    <T extends E> void addEventListener(EventType<T> type, EventListener<? super T> listener);

    <T extends E> void removeEventListener(EventType<T> type, EventListener<? super T> listener);
}
