/*
 * Turns the audio properties held in its fields into an ExoPlayer Format with the given id, marked
 * as the default selection. When a PSSH string is set, it is Base64-decoded into Widevine DRM init
 * data attached to the format. Otherwise the format carries no DRM data.
 */
package com.valsafen.android.internal.exoplayer;

import android.util.Base64;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;

public class AudioFormatBuilder {

    private String containerMimeType;
    private String sampleMimeType;
    private String codecs;
    private String language;
    private String pssh;
    private int channelCount;
    private int sampleRate;
    private int bitrate;

    public Format createAudioFormat(String id) {
        DrmInitData drmInitData = null;
        // The container MIME type is also used as the scheme data's MIME type. A string that is
        // not valid Base64 makes Base64.decode throw IllegalArgumentException.
        if (pssh != null) {
            drmInitData = new DrmInitData(
                    new DrmInitData.SchemeData(C.WIDEVINE_UUID, containerMimeType, Base64.decode(pssh, Base64.DEFAULT)));
        }

        return new Format.Builder()
                .setId(id)
                .setContainerMimeType(containerMimeType).setSampleMimeType(sampleMimeType)
                .setCodecs(codecs)
                .setAverageBitrate(bitrate)
                .setMaxInputSize(Format.NO_VALUE)
                .setChannelCount(channelCount)
                .setSampleRate(sampleRate)
                .setDrmInitData(drmInitData)
                .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
                .setLanguage(language)
                .build();
    }
}
