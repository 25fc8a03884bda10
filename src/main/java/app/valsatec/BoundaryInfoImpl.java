/*
 * Value object that exposes a duration and an offset through getters, with equals and hashCode
 * over both fields.
 */
package app.valsatec;

import com.valsafen.android.api.valsatec.reponses.assetinfo.BoundaryInfo;

import java.util.Objects;

public class BoundaryInfoImpl implements BoundaryInfo {

    private double duration;
    private double offset;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BoundaryInfoImpl that = (BoundaryInfoImpl) o;
        // Objects.equals boxes the doubles, so Double.equals applies: NaN equals NaN, but 0.0 and
        // -0.0 are unequal.
        return Objects.equals(duration, that.duration) &&
                Objects.equals(offset, that.offset);
    }

    @Override
    public double getDuration() {
        return duration;
    }

    @Override
    public double getOffset() {
        return offset;
    }

    @Override
    public int hashCode() {
        return Objects.hash(duration, offset);
    }
}
