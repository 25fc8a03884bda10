/*
 * Adds the click-through and resource URI of a non-linear ad to an already built common Ad and
 * produces a NonLinearAdImpl. Both strings start as "", and the setters chain by returning the
 * builder.
 */
package com.valsafen.android.internal.ads;

import com.valsafen.android.api.ads.Ad;
import com.valsafen.android.api.ads.NonLinearAd;

public class NonLinearAdBuilder {

  private Ad wrappedAd;
  private String clickThrough;
  private String resourceURI;

  private NonLinearAdBuilder(Ad wrappedAd) {
    this.clickThrough = "";
    this.resourceURI = "";
    this.wrappedAd = wrappedAd;
  }

  public static NonLinearAdBuilder create(Ad wrappedAd) {
    return new NonLinearAdBuilder(wrappedAd);
  }

  public NonLinearAd build() {
    return new NonLinearAdImpl(wrappedAd, clickThrough, resourceURI);
  }

  /**
   * The value is stored as given, so a null passed here replaces the "" default.
   */
  public NonLinearAdBuilder setClickThrough(String clickThrough) {
    this.clickThrough = clickThrough;
    return this;
  }

  public NonLinearAdBuilder setResourceURI(String resourceURI) {
    this.resourceURI = resourceURI;
    return this;
  }

}
