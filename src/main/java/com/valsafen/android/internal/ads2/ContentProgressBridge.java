/*
 * Gives IMA the content playback position and duration, which it needs to schedule timed ad
 * breaks. Both values are read from ImaIntegration each time IMA asks.
 */
package com.valsafen.android.internal.ads2;

import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

class ContentProgressBridge implements ContentProgressProvider {

    final ImaIntegration imaIntegration;

    ContentProgressBridge(ImaIntegration imaIntegration){
        this.imaIntegration = imaIntegration;
    }

    /**
     * Not ready until the content has a known duration.
     */
    @Override
    public VideoProgressUpdate getContentProgress() {
        double duration = imaIntegration.getContentDuration();
        if (Double.isNaN(duration) || duration <= 0) {
            return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
        }
        // Seconds become whole milliseconds by truncation: a current time of 12.3456 s gives 12345
        // ms.
        return new VideoProgressUpdate((long) (imaIntegration.getCurrentTime() * 1000), (long) (duration * 1000));
    }
}
