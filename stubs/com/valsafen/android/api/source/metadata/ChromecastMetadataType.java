// Stand-in for the video SDK's public API enum
// com.valsafen.android.api.source.metadata.ChromecastMetadataType (no registry serves the SDK):
// the kind of metadata a source carries for a Cast receiver, by its name in the source JSON, with
// the Cast MediaMetadata type it stands for.
package com.valsafen.android.api.source.metadata;

import com.google.android.gms.cast.MediaMetadata;

public enum ChromecastMetadataType {
    GENERIC("generic", MediaMetadata.MEDIA_TYPE_GENERIC),
    MOVIE("movie", MediaMetadata.MEDIA_TYPE_MOVIE),
    TV_SHOW("tv-show", MediaMetadata.MEDIA_TYPE_TV_SHOW),
    MUSIC("audio", MediaMetadata.MEDIA_TYPE_MUSIC_TRACK),
    PHOTO("photo", MediaMetadata.MEDIA_TYPE_PHOTO);

    private final String name;
    private final int nativeType;

    ChromecastMetadataType(String name, int nativeType) {
        this.name = name;
        this.nativeType = nativeType;
    }

    public int getNativeType() {
        return nativeType;
    }

    /** Null for an unknown name. */
    public static ChromecastMetadataType fromName(String name) {
        for (ChromecastMetadataType value : values()) {
            if (value.name.equals(name)) {
                return value;
            }
        }
        return null;
    }
}
