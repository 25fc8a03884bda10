/*
 * Holds a start and end instant as microsecond-scale Timestamps and exposes them as whole
 * microseconds. Ranges order by start alone, while equality and hashing use both ends through
 * Timestamp, which compares across timescales.
 */
package app.timeline;

public class TimeRange implements Comparable {

    private final Timestamp startUs;
    private final Timestamp endUs;

    protected TimeRange(Timestamp startUs, Timestamp endUs) {
        this.startUs = startUs;
        this.endUs = endUs;
    }

    @Override
    public int compareTo(Object o) {
        TimeRange compareRange = (TimeRange) o;
        // Only starts are compared, so ranges 0–10 and 0–20 compare as 0 even though equals
        // returns false for them.
        if (this.getStartUs() == compareRange.getStartUs()) {
            return 0;
        } else if (this.getStartUs() < compareRange.getStartUs()) {
            return -1;
        } else {
            return 1;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TimeRange timeRange = (TimeRange) o;

        return startUs.equals(timeRange.startUs) && endUs.equals(timeRange.endUs);
    }

    @Override
    public int hashCode() {
        int result = startUs.hashCode();
        result = 31 * result + endUs.hashCode();
        return result;
    }

    public static TimeRange create(long startUs, long endUs) {
        return new TimeRange(
                new Timestamp(startUs, Timestamp.MICROSEC_TIMESCALE),
                new Timestamp(endUs, Timestamp.MICROSEC_TIMESCALE));
    }

    public long getEndUs() {
        // The cast drops any fractional part of the stored double, so 12.9 yields 12.
        return (long) endUs.time;
    }

    public long getStartUs() {
        return (long) startUs.time;
    }

    @Override
    public String toString() {
        return "TimeRange{" +
                "startUs=" + startUs.time +
                ", endUs=" + endUs.time +
                '}';
    }
}
