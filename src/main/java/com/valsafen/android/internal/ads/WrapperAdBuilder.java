/*
 * Adds Google IMA wrapper details to an already built linear or non-linear ad. The setters only
 * store values and return the builder; build then picks the concrete class from the wrapped ad's
 * type string. Fields that are never set stay null, and the bitrate stays 0.
 */
package com.valsafen.android.internal.ads;

import com.valsafen.android.api.ads.Ad;
import com.valsafen.android.api.ads.GoogleImaAd;
import com.valsafen.android.api.ads.LinearAd;
import com.valsafen.android.api.ads.NonLinearAd;

import java.util.List;

public class WrapperAdBuilder {

  private Ad wrappedAd;
  private String adSystem;
  private List<String> wrapperAdIds;
  private String creativeId;
  private List<String> wrapperAdSystems;
  private List<String> wrapperCreativeIds;
  private int vastMediaBitrate;

  /**
   * Only the wrapped ad is set here; every other field keeps its default until its setter runs.
   */
  private WrapperAdBuilder(Ad ad) {
    this.wrappedAd = ad;
  }

  /**
   * "linear" gives a GoogleImaLinearAd and "nonlinear" gives a GoogleImaNonLinearAd, each
   * receiving all six wrapper values in the same order; any other type, including null, returns
   * null. The casts need the wrapped object to match its type string, or a ClassCastException is
   * thrown.
   */
  public GoogleImaAd build() {
    if ("linear".equals(wrappedAd.getType())) {
      return new GoogleImaLinearAd((LinearAd) wrappedAd,
                                                            adSystem,
                                                            creativeId,
                                                            wrapperAdIds,
                                                            wrapperAdSystems,
                                                            wrapperCreativeIds,
                                                            vastMediaBitrate);
    }
    if ("nonlinear".equals(wrappedAd.getType())) {
      return new GoogleImaNonLinearAd((NonLinearAd) wrappedAd,
                                                               adSystem,
                                                               creativeId,
                                                               wrapperAdIds,
                                                               wrapperAdSystems,
                                                               wrapperCreativeIds,
                                                               vastMediaBitrate);
    }
    return null;
  }

  public static WrapperAdBuilder create(Ad ad) {
    return new WrapperAdBuilder(ad);
  }

  /**
   * Takes the value AdParser reads from "bitrate", which is 0 when that key is absent.
   */
  public WrapperAdBuilder setVastMediaBitrate(int vastMediaBitrate) {
    this.vastMediaBitrate = vastMediaBitrate;
    return this;
  }

  public WrapperAdBuilder setAdSystem(String adSystem) {
    this.adSystem = adSystem;
    return this;
  }

  public WrapperAdBuilder setWrapperAdIds(List<String> wrapperAdIds) {
    this.wrapperAdIds = wrapperAdIds;
    return this;
  }

  public WrapperAdBuilder setCreativeId(String creativeId) {
    this.creativeId = creativeId;
    return this;
  }

  public WrapperAdBuilder setWrapperAdSystems(List<String> wrapperAdSystems) {
    this.wrapperAdSystems = wrapperAdSystems;
    return this;
  }

  public WrapperAdBuilder setWrapperCreativeIds(List<String> wrapperCreativeIds) {
    this.wrapperCreativeIds = wrapperCreativeIds;
    return this;
  }
}
