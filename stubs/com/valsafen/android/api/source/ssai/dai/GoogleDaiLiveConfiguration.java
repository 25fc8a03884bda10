// Stand-in for the video SDK's public API type com.valsafen.android.api.source.ssai.dai.GoogleDaiLiveConfiguration (not served by any
// registry): a type only.
package com.valsafen.android.api.source.ssai.dai;

import com.valsafen.android.api.source.ssai.GoogleDaiConfiguration;
import com.valsafen.android.api.source.ssai.StreamType;

public class GoogleDaiLiveConfiguration extends GoogleDaiConfiguration {

    public GoogleDaiLiveConfiguration() {
        super(StreamType.LIVE);
    }
}
