/*
 * Collects the fields common to every ad kind and produces an AdImpl from them; AdParser then
 * wraps that result in a linear or non-linear ad. Type and integration are fixed at creation, and
 * each setter returns the builder so calls chain.
 */
package com.valsafen.android.internal.ads;

import com.valsafen.android.api.ads.Ad;
import com.valsafen.android.api.ads.AdBreak;
import com.valsafen.android.api.ads.CompanionAd;
import com.valsafen.android.api.event.ads.AdIntegrationKind;

import java.util.ArrayList;
import java.util.List;

public class AdBuilder {

  private String type;
  private String id;
  private List<CompanionAd> companionAds;
  private int skipOffset;
  private AdBreak adBreak;
  private AdIntegrationKind integration;

  /**
   * Until a setter runs, id is the empty string, companions is a new empty list, skip offset is 0
   * and the ad break is null.
   */
  private AdBuilder(AdIntegrationKind integration, String type) {
    this.id = "";
    this.companionAds = new ArrayList<CompanionAd>();
    this.skipOffset = 0;
    this.integration = integration;
    this.type = type;
  }

  public static AdBuilder create(AdIntegrationKind integration, String type) {
    return new AdBuilder(integration, type);
  }

  /**
   * The companion list is handed to the ad by reference, not copied.
   */
  public Ad build() {
    return new AdImpl(
      type,
      companionAds,
      adBreak,
      id,
      skipOffset,
      integration);
  }

  public AdBuilder setSkipOffset(int skipOffset) {
    this.skipOffset = skipOffset;
    return this;
  }

  public AdBuilder setAdBreak(AdBreak adBreak) {
    this.adBreak = adBreak;
    return this;
  }

  public AdBuilder setId(String id) {
    this.id = id;
    return this;
  }

  public AdBuilder setCompanionAds(List<CompanionAd> companionAds) {
    this.companionAds = companionAds;
    return this;
  }
}
