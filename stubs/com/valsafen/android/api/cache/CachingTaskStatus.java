// Stand-in for the video SDK's public API type com.valsafen.android.api.cache.CachingTaskStatus (not served by any
// registry): the states of a media download.
package com.valsafen.android.api.cache;

public enum CachingTaskStatus {
    IDLE,
    LOADING,
    DONE,
    ERROR,
    INCOMPLETE,
    STOPPED
}
