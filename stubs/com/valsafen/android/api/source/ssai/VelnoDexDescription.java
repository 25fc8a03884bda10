// Stand-in for the video SDK's public API type com.valsafen.android.api.source.ssai.VelnoDexDescription (not served by any
// registry): only the members the tree calls.
package com.valsafen.android.api.source.ssai;

import com.valsafen.android.api.source.ssai.velnodex.VelnoDexLogLevelConfiguration;

import java.util.Objects;

/**
 * Equality relies on SsaiDescription.equals matching the class before the cast, then compares
 * stream type and log level.
 */
public class VelnoDexDescription extends SsaiDescription {

    private final StreamType streamType;
    private final VelnoDexLogLevelConfiguration logLevel;

    public VelnoDexDescription(StreamType streamType, VelnoDexLogLevelConfiguration logLevel) {
        super(SsaiIntegration.VELNODEX);
        this.streamType = streamType;
        this.logLevel = logLevel;
    }

    public StreamType getStreamType() {
        return streamType;
    }

    public VelnoDexLogLevelConfiguration getLogLevel() {
        return logLevel;
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        VelnoDexDescription that = (VelnoDexDescription) o;
        return streamType == that.streamType && Objects.equals(logLevel, that.logLevel);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), streamType, logLevel);
    }
}
