package com.valsafen.android.internal.source.moat;

import com.valsafen.android.api.event.ads.AdBreakEndEvent;
import com.valsafen.android.internal.event.EventProcessor;

import json.JsonReader;

/**
 * The AD_BREAK_END event processor.
 */
class AdBreakEndProcessor implements EventProcessor<AdBreakEndEvent> {

  final MoatAnalyticsIntegration integration;

  AdBreakEndProcessor(MoatAnalyticsIntegration integration) {
    this.integration = integration;
  }

  public void onAdBreakEnd() {
    // detachAdListeners removes the per-ad processors from ads and player. The break begin and end
    // processors stay registered for the next break.
    MoatAnalyticsIntegration.detachAdListeners(integration);
  }

  @Override
  public void handle(AdBreakEndEvent event, JsonReader jsonReader) {
    onAdBreakEnd();
  }
}
