/*
 * Holds a start and an end time, compares them by exact double equality and hashes them
 * consistently with that equality. Because there are no setters, the values come from reflection,
 * as in TimeRangeJsonParser.
 */
package app.timerange;

import com.valsafen.android.api.timerange.TimeRange;

import java.util.Objects;

public class TimeRangeImpl implements TimeRange {

  private double start;
  private double end;

  @Override
  public boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    // Comparing getClass means an instance of a subclass never equals a TimeRangeImpl.
    if (object == null || object.getClass() != getClass()) {
      return false;
    }

    TimeRangeImpl other = (TimeRangeImpl) object;
    // With ==, NaN fields make two distinct ranges unequal, while 0.0 and -0.0 count as equal.
    return other.start == start && other.end == end;
  }

  @Override
  public int hashCode() {
    // Adding 0.0 turns -0.0 into 0.0, as equals takes them for one value.
    return Objects.hash(start + 0.0, end + 0.0);
  }

  @Override
  public double getEnd() {
    return this.end;
  }

  @Override
  public double getStart() {
    return this.start;
  }

  @Override
  public String toString() {
    return "TimeRangeImpl{"
        + "start="
        + start
        + ", end="
        + end
        + "}";
  }
}
