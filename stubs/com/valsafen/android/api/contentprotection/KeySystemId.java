// Stand-in for the video SDK's public API enum com.valsafen.android.api.contentprotection.KeySystemId
// (no registry serves the SDK): the DRM key systems; toString gives the web player's name for it.
package com.valsafen.android.api.contentprotection;

public enum KeySystemId {
    WIDEVINE("widevine"),
    PLAYREADY("playready"),
    FAIRPLAY("fairplay");

    private final String id;

    KeySystemId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}
