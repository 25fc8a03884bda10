// Stand-in for the video SDK's public API type com.valsafen.android.api.event.EventType: only the
// members the tree calls.
package com.valsafen.android.api.event;

public interface EventType<E extends Event> {

    String getName();
}
