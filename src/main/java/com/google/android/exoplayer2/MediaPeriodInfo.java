/*
 * Holds in final fields one media period's id, its start, requested content, duration and end
 * positions, and flags for where it sits relative to the end of its period, window and timeline.
 * The constructor checks that the flags agree with each other. The with methods return copies that
 * differ in a single field. Instances compare by value, so two infos built from the same arguments
 * are equal and hash alike.
 */
package com.google.android.exoplayer2;

import c5.MediaSource;

import u5.Assertions;
import u5.Util;

/**
 * Holds information about a media period, including timing information.
 */
final class MediaPeriodInfo {

    /**
     * The id of the media period.
     */
    public final MediaSource.MediaPeriodId id;
    public final long startPositionUs;
    public final long requestedContentPositionUs;
    public final long durationUs;
    public final long endPositionUs;
    /**
     * If true, none of the other flags may be true.
     */
    public final boolean isFollowedByTransition;
    public final boolean isLastInPeriod;
    /**
     * If true, {@link #isLastInPeriod} is also true.
     */
    public final boolean isLastInWindow;
    /**
     * If true, {@link #isLastInPeriod} is also true.
     */
    public final boolean isLastInTimeline;

    /**
     * The conditions below require that being last in the timeline or last in the window implies
     * being last in the period. Being followed by a transition rules out all three last flags. For
     * example, isLastInWindow true with isLastInPeriod false breaks the second condition.
     */
    MediaPeriodInfo(
            MediaSource.MediaPeriodId id,
            long startPositionUs,
            long requestedContentPositionUs,
            long durationUs,
            long endPositionUs,
            boolean isFollowedByTransition,
            boolean isLastInPeriod,
            boolean isLastInWindow,
            boolean isLastInTimeline) {
        // Check consistency.
        Assertions.a(!isLastInTimeline || isLastInPeriod);
        Assertions.a(!isLastInWindow || isLastInPeriod);
        Assertions.a(!isFollowedByTransition || !isLastInPeriod && !isLastInWindow && !isLastInTimeline);

        this.id = id;
        this.startPositionUs = startPositionUs;
        this.requestedContentPositionUs = requestedContentPositionUs;
        this.durationUs = durationUs;
        this.endPositionUs = endPositionUs;
        this.isFollowedByTransition = isFollowedByTransition;
        this.isLastInPeriod = isLastInPeriod;
        this.isLastInWindow = isLastInWindow;
        this.isLastInTimeline = isLastInTimeline;
    }

    /**
     * Returns a copy of the info with the given {@link #requestedContentPositionUs}.
     */
    public MediaPeriodInfo withRequestedContentPositionUs(long requestedContentPositionUs) {
        // When the value is unchanged, the same instance comes back, so nothing is allocated and
        // identity is kept; otherwise only requestedContentPositionUs differs in the copy.
        return requestedContentPositionUs == this.requestedContentPositionUs
                ? this
                : new MediaPeriodInfo(
                id,
                startPositionUs,
                requestedContentPositionUs,
                durationUs,
                endPositionUs,
                isFollowedByTransition,
                isLastInPeriod,
                isLastInWindow,
                isLastInTimeline
        );
    }

    /**
     * Returns a copy of the info with the given {@link #startPositionUs}.
     */
    public MediaPeriodInfo withStartPositionUs(long startPositionUs) {
        // Same pattern: an identical start position returns this, and any other value yields a
        // copy that differs only in startPositionUs.
        return startPositionUs == this.startPositionUs
                ? this
                : new MediaPeriodInfo(
                id,
                startPositionUs,
                requestedContentPositionUs,
                durationUs,
                endPositionUs,
                isFollowedByTransition,
                isLastInPeriod,
                isLastInWindow,
                isLastInTimeline
        );
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact class rather than instanceof; since the class is final, the two give
        // the same answer.
        if (o == null || MediaPeriodInfo.class != o.getClass()) {
            return false;
        }
        MediaPeriodInfo mediaPeriodInfo = (MediaPeriodInfo) o;
        // The primitive fields are compared first, and the id last through Util.areEqual.
        return startPositionUs == mediaPeriodInfo.startPositionUs
                && requestedContentPositionUs == mediaPeriodInfo.requestedContentPositionUs
                && durationUs == mediaPeriodInfo.durationUs
                && endPositionUs == mediaPeriodInfo.endPositionUs
                && isFollowedByTransition == mediaPeriodInfo.isFollowedByTransition
                && isLastInPeriod == mediaPeriodInfo.isLastInPeriod
                && isLastInWindow == mediaPeriodInfo.isLastInWindow
                && isLastInTimeline == mediaPeriodInfo.isLastInTimeline
                && Util.areEqual(id, mediaPeriodInfo.id);
    }

    @Override
    public int hashCode() {
        // Each long is cast to int, which keeps only its low 32 bits, so values that differ only
        // in their high bits hash alike; equal infos still get equal hashes. For example, 0 and
        // 4294967296 both contribute 0.
        int result = 17;
        result = 31 * result + id.hashCode();
        result = 31 * result + (int) startPositionUs;
        result = 31 * result + (int) requestedContentPositionUs;
        result = 31 * result + (int) durationUs;
        result = 31 * result + (int) endPositionUs;
        result = 31 * result + (isFollowedByTransition ? 1 : 0);
        result = 31 * result + (isLastInPeriod ? 1 : 0);
        result = 31 * result + (isLastInWindow ? 1 : 0);
        result = 31 * result + (isLastInTimeline ? 1 : 0);
        return result;
    }
}
