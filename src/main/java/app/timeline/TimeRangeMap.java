package app.timeline;

import java.util.ArrayList;
import java.util.TreeMap;

public class TimeRangeMap {
    /**
     * Keyed by start time, so adding a range with an existing start replaces the earlier one.
     */
    private TreeMap<Long, TimeRange2> timeRanges = new TreeMap<>();

    public TreeMap<Long, TimeRange2> getOverlapping(TimeRange2 timeRange) {
        TreeMap<Long, TimeRange2> overlappingMap = new TreeMap<>();
        // If no stored range starts at or before the query start, the result stays empty.
        Long timelineMapKey = timeRanges.floorKey(timeRange.getStartUs());
        if (timelineMapKey != null) {
            // Scans from the smallest key, not from the floor key. It collects in start order and
            // stops at the first range ending after the query end.
            for (Long timeRangeKey : timeRanges.navigableKeySet()) {
                TimeRange2 timeRangeToCheck = timeRanges.get(timeRangeKey);
                // ranges spanning the floor key are skipped
                if (timeRangeToCheck.getStartUs() < timelineMapKey && timeRangeToCheck.getEndUs() > timelineMapKey) {
                    continue;
                }
                if (timeRangeToCheck.getEndUs() <= timeRange.getEndUs()) {
                    overlappingMap.put(timeRangeKey, timeRangeToCheck);
                } else {
                    break;
                }
            }
        }
        return overlappingMap;
    }

    public TimeRange2 removeRange(Long timeRangeKey) {
        return timeRanges.remove(timeRangeKey);
    }

    public void clearRanges() {
        timeRanges.clear();
    }

    public TimeRange2 getLastRange() {
        // Throws NullPointerException when empty, because lastEntry then returns null.
        return timeRanges.lastEntry().getValue();
    }

    public void addRange(TimeRange2 newTimeRange) {
        timeRanges.put(newTimeRange.getStartUs(), newTimeRange);
    }

    public ArrayList<TimeRange2> getRanges() {
        return new ArrayList<>(timeRanges.values());
    }
}
