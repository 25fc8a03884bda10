// Stand-in for the renamed third-party VelnoDex SSAI SDK type com.velnodex.util.event.EventListener
// (not served by any registry): the one callback a listener of a VelnoDex event source defines.
package com.velnodex.util.event;

public interface EventListener<T> {
    void handle(T event);
}
