/*
 * Wraps an already built common Ad with linear-only data and builds a LinearAdImpl from them: a
 * duration that defaults to 0 and a media file list that defaults to empty.
 */
package com.valsafen.android.internal.ads;

import com.valsafen.android.api.ads.Ad;
import com.valsafen.android.api.ads.LinearAd;
import com.valsafen.android.api.ads.MediaFile;

import java.util.ArrayList;
import java.util.List;

public class LinearAdBuilder {

  /**
   * Package-visible and with no setter; AdParser assigns it directly.
   */
  List<MediaFile> mediaFiles;
  private Ad wrappedAd;
  private int duration;

  private LinearAdBuilder(Ad ad) {
    this.duration = 0;
    this.mediaFiles = new ArrayList<MediaFile>();
    this.wrappedAd = ad;
  }

  public static LinearAdBuilder create(Ad ad) {
    return new LinearAdBuilder(ad);
  }

  public LinearAd build() {
    return new LinearAdImpl(
      wrappedAd,
      duration,
      mediaFiles);
  }

  public LinearAdBuilder setDuration(int duration) {
    this.duration = duration;
    return this;
  }
}
