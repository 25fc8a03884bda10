// Stand-in for the video SDK's public API type com.valsafen.android.api.event.Event (the SDK's
// public API is not served by any registry): only the members the tree calls.
package com.valsafen.android.api.event;

import java.util.Date;

public interface Event<E extends Event> {

    Date getDate();

    EventType<E> getType();
}
