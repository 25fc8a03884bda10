// Stand-in for the video SDK's public API enum com.valsafen.android.api.cast.CastStrategy (no
// registry serves the SDK): when the player joins a cast session by itself.
package com.valsafen.android.api.cast;

public enum CastStrategy {
    AUTO,
    MANUAL,
    DISABLED
}
