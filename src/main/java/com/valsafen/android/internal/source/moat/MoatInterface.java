/*
 * Backend the Moat integration drives: start once, track an ad, forward its events and volume,
 * then stop. The booleans report whether start and tracking succeeded.
 */
package com.valsafen.android.internal.source.moat;

import adevents.AdEventType;

import android.app.Application;
import android.view.View;

import com.valsafen.android.api.source.analytics.MoatOptions;

import java.util.Map;

interface MoatInterface {

  void dispatchEvent(AdEventType eventType, int adPlayHead);

  void setPlayerVolume(double volume);

  boolean start(MoatOptions moatOptions, Application application);

  void stopTracking();

  boolean trackVideoAd(Map<String, String> metadata, int adDurationInMilliseconds, View adHolderView);
}
