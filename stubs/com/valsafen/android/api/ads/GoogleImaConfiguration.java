// Stand-in for the video SDK's public API type com.valsafen.android.api.ads.GoogleImaConfiguration
// (no registry serves the SDK): whether ads play through the native IMA SDK.
package com.valsafen.android.api.ads;

public class GoogleImaConfiguration {

    private final boolean useNativeIma;

    public GoogleImaConfiguration(boolean useNativeIma) {
        this.useNativeIma = useNativeIma;
    }

    public boolean usingNativeIma() {
        return useNativeIma;
    }
}
