package app.timeline;

import java.util.ArrayList;
import java.util.TreeMap;

public class TimeRangeMap {
    /**
     * Keyed by start time, so adding a range with an existing start replaces the earlier one.
     */
    private TreeMap<Long, TimeRange> timeRanges = new TreeMap<>();

    public TreeMap<Long, TimeRange> getOverlapping(TimeRange timeRange) {
        TreeMap<Long, TimeRange> overlappingMap = new TreeMap<>();
        // Starts at the range holding the query start (or at the query start when none does), and
        // collects in start order until the first range starting at or after the query end.
        Long timelineMapKey = timeRanges.floorKey(timeRange.getStartUs());
        if (timelineMapKey == null) {
            timelineMapKey = timeRange.getStartUs();
        }
        for (Long timeRangeKey : timeRanges.tailMap(timelineMapKey, true).navigableKeySet()) {
            TimeRange timeRangeToCheck = timeRanges.get(timeRangeKey);
            if (timeRangeToCheck.getEndUs() <= timeRange.getStartUs()) {
                continue;
            }
            if (timeRangeToCheck.getStartUs() < timeRange.getEndUs()) {
                overlappingMap.put(timeRangeKey, timeRangeToCheck);
            } else {
                break;
            }
        }
        return overlappingMap;
    }

    public TimeRange removeRange(Long timeRangeKey) {
        return timeRanges.remove(timeRangeKey);
    }

    public void clearRanges() {
        timeRanges.clear();
    }

    public TimeRange getLastRange() {
        // Throws NullPointerException when empty, because lastEntry then returns null.
        return timeRanges.lastEntry().getValue();
    }

    public void addRange(TimeRange newTimeRange) {
        timeRanges.put(newTimeRange.getStartUs(), newTimeRange);
    }

    public ArrayList<TimeRange> getRanges() {
        return new ArrayList<>(timeRanges.values());
    }
}
