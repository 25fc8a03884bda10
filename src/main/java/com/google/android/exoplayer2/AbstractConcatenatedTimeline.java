/*
 * Presents several child timelines as one. A global window or period index is mapped to a child
 * and a local index through the subclass's first-index lookups, and the child's offset is added
 * back to every result. Navigation asks the current child first and only then steps across
 * children, skipping empty ones, in plain order or in the order of the ShuffleOrder. Period uids
 * are wrapped as a Pair of child uid and inner uid, so uid lookups can be routed back to the right
 * child. An atomic concatenation acts as a single item: shuffle is ignored and repeat-one behaves
 * as repeat-all.
 */
package com.google.android.exoplayer2;

import android.util.Pair;

import c5.ShuffleOrder;

import u5.Assertions;

public abstract class AbstractConcatenatedTimeline extends Timeline {

    /**
     * Returned whenever no window, period or child matches.
     */
    private static final int INDEX_UNSET = -1;
    private static final int REPEAT_MODE_OFF = 0;
    private static final int REPEAT_MODE_ONE = 1;
    /**
     * REPEAT_MODE_ALL is never passed down to a child. The child gets REPEAT_MODE_OFF instead, so
     * wrapping around happens only at this level.
     */
    private static final int REPEAT_MODE_ALL = 2;

    /**
     * Taken from the shuffle order's length, so the shuffle order must cover exactly the children.
     */
    private final int childCount;

    private final ShuffleOrder shuffleOrder;
    /**
     * When true, navigation turns shuffle off and treats repeat-one as repeat-all.
     */
    private final boolean isAtomic;

    // Abstract methods.

    /**
     * Returns index of the timeline that contains the period at {@code periodIndex}.
     */
    protected abstract int getChildIndexByPeriodIndex(int periodIndex);

    /**
     * Returns index of the timeline that contains the window at {@code windowIndex}.
     */
    protected abstract int getChildIndexByWindowIndex(int windowIndex);

    /**
     * Returns index of the timeline with the given {@code childUid}.
     */
    protected abstract int getChildIndexByChildUid(Object childUid);

    /**
     * Returns the {@link Timeline} for the child timeline at {@code index}.
     */
    protected abstract Timeline getTimelineByChildIndex(int index);

    /**
     * Returns the first period index belonging to the child timeline at {@code childIndex}.
     */
    protected abstract int getFirstPeriodIndexByChildIndex(int childIndex);

    /**
     * Returns the first window index belonging to the child timeline at {@code childIndex}.
     */
    protected abstract int getFirstWindowIndexByChildIndex(int childIndex);

    /**
     * Returns the uid of the child timeline at {@code childIndex}.
     */
    protected abstract Object getChildUidByChildIndex(int childIndex);

    public AbstractConcatenatedTimeline(boolean isAtomic, ShuffleOrder shuffleOrder) {
        this.isAtomic = isAtomic;
        this.shuffleOrder = shuffleOrder;
        this.childCount = shuffleOrder.getLength();
    }

    /**
     * Example with children of 2, 0 and 3 windows, whose first window indices are 0, 2 and 2. From
     * window 1, with repeat off and no shuffle, child 0 has no window after its local 1, child 1
     * is empty and skipped, and child 2 gives 2 + 0 = 2. From window 4 no later child exists, so
     * the result is INDEX_UNSET, or window 0 under repeat-all.
     */
    @Override
    public int getNextWindowIndex(int windowIndex, int repeatMode,
                                  boolean shuffleModeEnabled) {
        if (isAtomic) {
            // Adjust repeat mode for atomic concatenations.
            repeatMode = repeatMode == REPEAT_MODE_ONE ? REPEAT_MODE_ALL : repeatMode;
            shuffleModeEnabled = false;
        }
        // Find next window within current child.
        int childIndex = getChildIndexByWindowIndex(windowIndex);
        int firstWindowIndexInChild = getFirstWindowIndexByChildIndex(childIndex);
        // Repeat-all becomes repeat-off for the child, so the child reports its end instead of
        // wrapping inside itself. Repeat-one is passed through, so the child returns the same
        // window again.
        int nextWindowIndexInChild = getTimelineByChildIndex(childIndex).getNextWindowIndex(
                windowIndex - firstWindowIndexInChild,
                repeatMode == REPEAT_MODE_ALL ? REPEAT_MODE_OFF : repeatMode,
                shuffleModeEnabled);
        if (nextWindowIndexInChild != INDEX_UNSET) {
            return firstWindowIndexInChild + nextWindowIndexInChild;
        }

        // If not found, find first window of next non-empty child.
        int nextChildIndex = getNextChildIndex(childIndex, shuffleModeEnabled);
        // Empty children have no windows, so the search moves past them until it finds a child
        // with a window or runs out of order.
        while (nextChildIndex != INDEX_UNSET && getTimelineByChildIndex(nextChildIndex).isEmpty()) {
            nextChildIndex = getNextChildIndex(nextChildIndex, shuffleModeEnabled);
        }
        if (nextChildIndex != INDEX_UNSET) {
            return getFirstWindowIndexByChildIndex(nextChildIndex) +
                    getTimelineByChildIndex(nextChildIndex).getFirstWindowIndex(shuffleModeEnabled);
        }
        // If not found, this is the last window.
        if (repeatMode == REPEAT_MODE_ALL) {
            // Wraps to the first window of the whole concatenation; that lookup skips empty
            // children as well.
            return getFirstWindowIndex(shuffleModeEnabled);
        }
        return INDEX_UNSET;
    }

    /**
     * Mirrors getNextWindowIndex in reverse. Stepping into an earlier child lands on that child's
     * last window, and repeat-all wraps to the last window overall.
     */
    @Override
    public int getPreviousWindowIndex(int windowIndex, int repeatMode,
                                      boolean shuffleModeEnabled) {
        if (isAtomic) {
            // Adjust repeat mode for atomic concatenations.
            repeatMode = repeatMode == REPEAT_MODE_ONE ? REPEAT_MODE_ALL : repeatMode;
            shuffleModeEnabled = false;
        }
        // Find previous window within current child.
        int childIndex = getChildIndexByWindowIndex(windowIndex);
        int firstWindowIndexInChild = getFirstWindowIndexByChildIndex(childIndex);
        int previousWindowIndexInChild = getTimelineByChildIndex(childIndex).getPreviousWindowIndex(
                windowIndex - firstWindowIndexInChild,
                repeatMode == REPEAT_MODE_ALL ? REPEAT_MODE_OFF : repeatMode,
                shuffleModeEnabled);
        if (previousWindowIndexInChild != INDEX_UNSET) {
            return firstWindowIndexInChild + previousWindowIndexInChild;
        }

        // If not found, find last window of previous non-empty child.
        int previousChildIndex = getPreviousChildIndex(childIndex, shuffleModeEnabled);
        while (previousChildIndex != INDEX_UNSET
                && getTimelineByChildIndex(previousChildIndex).isEmpty()) {
            previousChildIndex = getPreviousChildIndex(previousChildIndex, shuffleModeEnabled);
        }
        if (previousChildIndex != INDEX_UNSET) {
            return getFirstWindowIndexByChildIndex(previousChildIndex) +
                    getTimelineByChildIndex(previousChildIndex).getLastWindowIndex(shuffleModeEnabled);
        }
        // If not found, this is the first window.
        if (repeatMode == REPEAT_MODE_ALL) {
            return getLastWindowIndex(shuffleModeEnabled);
        }
        return INDEX_UNSET;
    }

    /**
     * With shuffle on, the next child comes from shuffleOrder, and the loops here expect
     * INDEX_UNSET once no child follows. Without shuffle the order is plain ascending and ends at
     * childCount - 1.
     */
    private int getNextChildIndex(int childIndex, boolean shuffleModeEnabled) {
        if (shuffleModeEnabled) {
            return shuffleOrder.getNextIndex(childIndex);
        }
        return childIndex < childCount - 1 ? childIndex + 1 : INDEX_UNSET;
    }

    private int getPreviousChildIndex(int childIndex, boolean shuffleModeEnabled) {
        if (shuffleModeEnabled) {
            return shuffleOrder.getPreviousIndex(childIndex);
        }
        return childIndex > 0 ? childIndex - 1 : INDEX_UNSET;
    }

    /**
     * With no children, or only empty ones, there is no last window, and INDEX_UNSET is returned.
     */
    @Override
    public int getLastWindowIndex(boolean shuffleModeEnabled) {
        if (childCount == 0) {
            return INDEX_UNSET;
        }
        // Find last window of last non-empty child.
        if (isAtomic) {
            shuffleModeEnabled = false;
        }
        // Starts at the last child in the chosen order and walks back past empty children.
        int lastChildIndex = shuffleModeEnabled ? shuffleOrder.getLastIndex() : childCount - 1;
        while (getTimelineByChildIndex(lastChildIndex).isEmpty()) {
            // An empty child timeline has no window, so continue searching.
            lastChildIndex = getPreviousChildIndex(lastChildIndex, shuffleModeEnabled);
            if (lastChildIndex == INDEX_UNSET) {
                return INDEX_UNSET;
            }
        }
        // The global index is the child's first global window index plus the child's own last
        // window index.
        return getFirstWindowIndexByChildIndex(lastChildIndex)
                + getTimelineByChildIndex(lastChildIndex).getLastWindowIndex(shuffleModeEnabled);
    }

    @Override
    public int getFirstWindowIndex(boolean shuffleModeEnabled) {
        if (childCount == 0) {
            return INDEX_UNSET;
        }
        // Find first window of first non-empty child.
        if (isAtomic) {
            shuffleModeEnabled = false;
        }
        // Starts at the first child in the chosen order and walks forward past empty children.
        int firstChildIndex = shuffleModeEnabled ? shuffleOrder.getFirstIndex() : 0;

        while (getTimelineByChildIndex(firstChildIndex).isEmpty()) {
            // An empty child timeline has no window, so continue searching.
            firstChildIndex = getNextChildIndex(firstChildIndex, shuffleModeEnabled);
            if (firstChildIndex == INDEX_UNSET) {
                return INDEX_UNSET;
            }
        }
        return getFirstWindowIndexByChildIndex(firstChildIndex)
                + getTimelineByChildIndex(firstChildIndex).getFirstWindowIndex(shuffleModeEnabled);
    }

    /**
     * Period indices in the returned window are moved from child-local to global by adding the
     * child's first period index. A window whose uid is the placeholder takes the child uid alone;
     * any other uid is paired with the child uid, so equal uids from different children stay
     * distinct.
     */
    @Override
    public final Timeline.Window getWindow(int windowIndex, Timeline.Window window, long defaultPositionProjectionUs) {
        int childIndex = getChildIndexByWindowIndex(windowIndex);
        int firstWindowIndexInChild = getFirstWindowIndexByChildIndex(childIndex);
        int firstPeriodIndexInChild = getFirstPeriodIndexByChildIndex(childIndex);
        getTimelineByChildIndex(childIndex).getWindow(windowIndex - firstWindowIndexInChild, window,
                defaultPositionProjectionUs);
        window.firstPeriodIndex += firstPeriodIndexInChild;
        window.lastPeriodIndex += firstPeriodIndexInChild;
        Object childUid = getChildUidByChildIndex(childIndex);
        window.uid = Timeline.Window.PLACEHOLDER_UID.equals(window.uid) ? childUid
                : createCombinedUid(childUid, window.uid);
        return window;
    }

    @Override
    public final Timeline.Period getPeriod(int periodIndex, Timeline.Period period, boolean setIds) {
        // Example: if this child starts at global period 5 and global window 3, then global period
        // 7 is read as the child's period 2, and its window index is raised by 3.
        int childIndex = getChildIndexByPeriodIndex(periodIndex);
        int firstWindowIndexInChild = getFirstWindowIndexByChildIndex(childIndex);
        int firstPeriodIndexInChild = getFirstPeriodIndexByChildIndex(childIndex);
        getTimelineByChildIndex(childIndex).getPeriod(periodIndex - firstPeriodIndexInChild,
                period, setIds);
        period.windowIndex += firstWindowIndexInChild;
        // Uids are combined only when setIds is true; otherwise period.uid stays as the child set
        // it.
        if (setIds) {
            period.uid = createCombinedUid(
                    getChildUidByChildIndex(childIndex), Assertions.e(period.uid));
        }
        return period;
    }

    /**
     * The uid must be a Pair built by createCombinedUid, because it is cast without a check. The
     * child fills period with its inner uid, so the combined uid is written back afterwards.
     */
    @Override
    public final Timeline.Period getPeriodByUid(Object uid, Timeline.Period period) {
        Object childUid = getChildUidFromCombinedUid(uid);
        Object periodUid = getInnerUidFromCombinedUid(uid);
        int childIndex = getChildIndexByChildUid(childUid);
        int firstWindowIndexInChild = getFirstWindowIndexByChildIndex(childIndex);
        getTimelineByChildIndex(childIndex).getPeriodByUid(periodUid, period);
        period.windowIndex += firstWindowIndexInChild;
        period.uid = uid;
        return period;
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        // A uid that is not a Pair maps to no period instead of failing the casts below.
        if (!(uid instanceof Pair)) {
            return INDEX_UNSET;
        }
        Object childUid = getChildUidFromCombinedUid(uid);
        Object periodUid = getInnerUidFromCombinedUid(uid);
        int childIndex = getChildIndexByChildUid(childUid);
        // The child uid names no child of this timeline.
        if (childIndex == INDEX_UNSET) {
            return INDEX_UNSET;
        }
        int periodIndexInChild =
                getTimelineByChildIndex(childIndex).getIndexOfPeriod(periodUid);
        // The child's local period index is shifted by the child's first global period index.
        return periodIndexInChild == INDEX_UNSET
                ? INDEX_UNSET
                : getFirstPeriodIndexByChildIndex(childIndex) + periodIndexInChild;
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        int childIndex = getChildIndexByPeriodIndex(periodIndex);
        int firstPeriodIndexInChild = getFirstPeriodIndexByChildIndex(childIndex);
        Object periodUidInChild =
                getTimelineByChildIndex(childIndex).getUidOfPeriod(periodIndex - firstPeriodIndexInChild);
        return createCombinedUid(getChildUidByChildIndex(childIndex), periodUidInChild);
    }

    /**
     * Combined uids have the shape Pair(childUid, innerUid). These readers throw
     * ClassCastException for any other object.
     */
    public static Object getChildUidFromCombinedUid(Object combinedUid) {
        return ((Pair<?, ?>) combinedUid).first;
    }

    public static Object getInnerUidFromCombinedUid(Object combinedUid) {
        return ((Pair<?, ?>) combinedUid).second;
    }

    public static Object createCombinedUid(Object childUid, Object periodUid) {
        return Pair.create(childUid, periodUid);
    }
}
