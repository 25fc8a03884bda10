/*
 * Holds the common ad fields as AdBuilder hands them over and returns each one unchanged from the
 * Ad getters. Skip offset and integration are final, and the companion list is kept as given, so a
 * caller that changes the returned list changes the ad's own list.
 */
package com.valsafen.android.internal.ads;

import com.valsafen.android.api.ads.Ad;
import com.valsafen.android.api.ads.AdBreak;
import com.valsafen.android.api.ads.CompanionAd;
import com.valsafen.android.api.event.ads.AdIntegrationKind;

import java.util.List;

class AdImpl implements Ad {

  private AdBreak adBreak;
  private List<CompanionAd> companions;
  private String id;
  private String type;
  private final int skipOffset;
  private final AdIntegrationKind integration;

  /**
   * Argument order differs from field order: type comes first and integration last, matching
   * AdBuilder.build.
   */
  AdImpl(
    String type,
    List<CompanionAd> companions,
    AdBreak adBreak,
    String id,
    int skipOffset,
    AdIntegrationKind integration) {
    this.type = type;
    this.companions = companions;
    this.adBreak = adBreak;
    this.id = id;
    this.skipOffset = skipOffset;
    this.integration = integration;
  }

  @Override
  public AdBreak getAdBreak() {
    return adBreak;
  }

  @Override
  public List<CompanionAd> getCompanions() {
    return companions;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public AdIntegrationKind getIntegration() {
    return integration;
  }

  @Override
  public int getSkipOffset() {
    return skipOffset;
  }

  @Override
  public String getType() {
    return type;
  }
}
