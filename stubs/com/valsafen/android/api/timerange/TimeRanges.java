// Stand-in for the video SDK's public API type com.valsafen.android.api.timerange.TimeRanges
// (no registry serves the SDK): the list of buffered/played/seekable ranges, as the tree's
// TimeRangeList implements it.
package com.valsafen.android.api.timerange;

import java.util.Iterator;

public interface TimeRanges extends Iterable<TimeRange> {

    double getStart(int index);

    double getEnd(int index);

    int length();

    @Override
    Iterator<TimeRange> iterator();
}
