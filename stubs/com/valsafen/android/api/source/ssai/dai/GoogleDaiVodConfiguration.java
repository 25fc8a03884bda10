// Stand-in for the video SDK's public API type com.valsafen.android.api.source.ssai.dai.GoogleDaiVodConfiguration (not served by any
// registry): a type only.
package com.valsafen.android.api.source.ssai.dai;

import com.valsafen.android.api.source.ssai.GoogleDaiConfiguration;
import com.valsafen.android.api.source.ssai.StreamType;

public class GoogleDaiVodConfiguration extends GoogleDaiConfiguration {

    public GoogleDaiVodConfiguration() {
        super(StreamType.VOD);
    }
}
