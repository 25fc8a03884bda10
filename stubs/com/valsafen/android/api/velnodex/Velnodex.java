// Stand-in for the video SDK's public API type com.valsafen.android.api.velnodex.Velnodex (no registry serves
// the SDK): the Velnodex (server-side ads) feature of the player; not in this build, so PlayerImpl.getVelnodex returns null.
package com.valsafen.android.api.velnodex;

public interface Velnodex {
}
