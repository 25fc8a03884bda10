// Stand-in for the video SDK's public API type com.valsafen.android.api.ads.AdsConfiguration (no
// registry serves the SDK): the player's ads configuration.
package com.valsafen.android.api.ads;

public class AdsConfiguration {

    private final GoogleImaConfiguration googleImaConfiguration;

    public AdsConfiguration(GoogleImaConfiguration googleImaConfiguration) {
        this.googleImaConfiguration = googleImaConfiguration;
    }

    public GoogleImaConfiguration googleImaConfiguration() {
        return googleImaConfiguration;
    }
}
