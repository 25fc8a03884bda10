// Stand-in for the video SDK's public API type com.valsafen.android.api.cache.CachingTask (not served by any
// registry): only the members the tree calls: a media download
// with its progress and the ids of its notifications.
package com.valsafen.android.api.cache;

public interface CachingTask {

    double getPercentageCached();

    int getProgressNotificationId();

    int getStatusNotificationId();

    CachingTaskStatus getStatus();
}
