/*
 * Exposes a list of parsed time ranges by index and by iteration, and keeps the list it was given
 * rather than a copy.
 */
package app.timerange;

import com.valsafen.android.api.timerange.TimeRange;
import com.valsafen.android.api.timerange.TimeRanges;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TimeRangeList implements TimeRanges {

  private final List<TimeRangeImpl> timeRanges;

  public TimeRangeList(List<TimeRangeImpl> timeRanges) {
    this.timeRanges = normalize(timeRanges);
  }

  // Returns the list unchanged.
  private List<TimeRangeImpl> normalize(List<TimeRangeImpl> timeRanges) {
    return timeRanges;
  }

  @Override
  public double getEnd(int index) {
    // index must lie between 0 and length() minus 1, or List.get throws IndexOutOfBoundsException.
    return timeRanges.get(index).getEnd();
  }

  @Override
  public double getStart(int index) {
    return timeRanges.get(index).getStart();
  }

  @Override
  public Iterator<TimeRange> iterator() {
    // Iterates over a copy, so a removal through the iterator leaves the held list unchanged.
    return new ArrayList<TimeRange>(timeRanges).iterator();
  }

  @Override
  public int length() {
    return timeRanges.size();
  }
}
