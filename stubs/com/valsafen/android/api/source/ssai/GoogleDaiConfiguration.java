// Stand-in for the video SDK's public API type com.valsafen.android.api.source.ssai.GoogleDaiConfiguration (not served by any
// registry): only what the tree uses: the availability type
// that picks the live or VOD class.
package com.valsafen.android.api.source.ssai;

import java.util.Objects;

public abstract class GoogleDaiConfiguration extends SsaiDescription {

    private final StreamType availabilityType;

    protected GoogleDaiConfiguration(StreamType availabilityType) {
        super(SsaiIntegration.GOOGLE_DAI);
        this.availabilityType = availabilityType;
    }

    public StreamType getAvailabilityType() {
        return availabilityType;
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && availabilityType == ((GoogleDaiConfiguration) o).availabilityType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), availabilityType);
    }
}
