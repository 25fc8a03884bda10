package com.valsafen.android.internal.source.moat;

import com.valsafen.android.api.event.ads.AdBreakBeginEvent;
import com.valsafen.android.api.event.ads.AdsEventTypes;
import com.valsafen.android.internal.ads.AdsImpl;
import com.valsafen.android.internal.event.EventProcessor;

import json.JsonReader;

/**
 * The AD_BREAK_BEGIN event processor.
 */
class AdBreakBeginProcessor implements EventProcessor<AdBreakBeginEvent> {

  final MoatAnalyticsIntegration integration;
  final AdsImpl adsImpl;

  AdBreakBeginProcessor(MoatAnalyticsIntegration integration, AdsImpl adsImpl) {
    this.integration = integration;
    this.adsImpl = adsImpl;
  }

  /**
   * AD_BEGIN listener.
   */
  public void registerAdBeginListener() {
    // Registering through the integration also records the pair, so stop() and detachAdListeners
    // can remove it later. Every ad break begin adds another entry to that record.
    integration.addEventProcessor(
        this.adsImpl,
        AdsEventTypes.AD_BEGIN,
        integration.eventProcessorAdBegin
    );
  }

  @Override
  public void handle(AdBreakBeginEvent event, JsonReader jsonReader) {
    registerAdBeginListener();
  }
}
