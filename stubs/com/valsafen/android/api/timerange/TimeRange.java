// Stand-in for the video SDK's public API type com.valsafen.android.api.timerange.TimeRange
// (no registry serves the SDK): one range of media time in seconds, as the tree's TimeRangeImpl
// implements it.
package com.valsafen.android.api.timerange;

public interface TimeRange {

    double getStart();

    double getEnd();
}
