/*
 * Represents an instant as a count of units, with timeScale giving units per second, and compares
 * two instants by rescaling the coarser one to the finer scale.
 */
package app.timeline;

import java.util.Objects;

public class Timestamp implements Comparable<Timestamp> {

    public static final long MICROSEC_TIMESCALE = 1_000_000L;

    public static final long DEFAULT_TIMESCALE = 1L;

    public final double time;

    public final double timeScale;

    public Timestamp(double time, double timeScale) {
        this.time = time;
        this.timeScale = timeScale;
    }

    @Override
    public int compareTo(Timestamp o) {
        // Example: 2 at scale 1 against 2_000_000 at MICROSEC_TIMESCALE takes the else branch,
        // rescales to 2 × 1_000_000 = 2_000_000, and returns 0.
        if (this.timeScale > o.timeScale) {
            Timestamp temp = new Timestamp(o.time * (this.timeScale / o.timeScale), this.timeScale);
            return Double.compare(this.time, temp.time);
        } else {
            Timestamp temp = new Timestamp(this.time * (o.timeScale / this.timeScale), o.timeScale);
            return Double.compare(temp.time, o.time);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Timestamp timestamp = (Timestamp) o;

        return compareTo(timestamp) == 0;
    }

    @Override
    public int hashCode() {
        // The time in seconds, so one instant on two timescales hashes alike, as equals says.
        return Objects.hash(time / timeScale);
    }
}
