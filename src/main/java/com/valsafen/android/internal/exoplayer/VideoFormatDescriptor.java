/*
 * Describes one video format, with its fields filled from JSON by JsonHelper as the player bridge
 * does, and turns it into an ExoPlayer Format for a given track id.
 */
package com.valsafen.android.internal.exoplayer;

import android.util.Base64;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;

public class VideoFormatDescriptor {

  private int bitrate;
  private String containerMimeType;
  private String sampleMimeType;
  private String codecs;
  private int height;
  private int width;
  private float frameRate;
  private String pssh;

  public Format createFormat(String trackId) {
    Format format = new Format.Builder()
      .setId(trackId)
      .setContainerMimeType(containerMimeType)
      .setSampleMimeType(sampleMimeType)
      .setCodecs(codecs)
      .setAverageBitrate(bitrate)
      .setWidth(width)
      .setHeight(height)
      .setFrameRate(frameRate)
      .setSelectionFlags(0)
      .build();
    // Without pssh the format carries no DRM data. With it, the Base64 text is decoded and
    // attached as Widevine scheme data under the container MIME type.
    if (pssh == null) {
      return format;
    }
    return format.buildUpon().setDrmInitData(
      new DrmInitData(new DrmInitData.SchemeData(
        C.WIDEVINE_UUID,
        containerMimeType,
        Base64.decode(pssh, Base64.DEFAULT)
      ))
    ).build();
  }
}
