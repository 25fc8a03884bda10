// Stand-in for the video SDK's public API type com.valsafen.android.api.event.player.TimeUpdateEvent
// (no registry serves the SDK): only the getters the tree's TimeUpdateEventImpl implements.
package com.valsafen.android.api.event.player;

import java.util.Date;

public interface TimeUpdateEvent extends PlayerEvent<TimeUpdateEvent> {

    Date getCurrentProgramDateTime();

    double getCurrentTime();
}
