/*
 * Drives the Moat SDK entirely through reflection, loading each class by name under the package
 * that getMoatClassName builds from the namespace. start builds the SDK options, starts the
 * MoatAnalytics singleton and keeps a factory. Each trackVideoAd then creates a new tracker from
 * that factory, and later dispatchEvent, setPlayerVolume and stopTracking calls go to that
 * tracker. start must therefore come before trackVideoAd. Failures are logged rather than thrown
 * and show up only as false results.
 */
package com.valsafen.android.internal.source.moat;

import adevents.AdEventType;

import android.app.Application;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import com.valsafen.android.api.source.analytics.MoatOptions;
import com.valsafen.android.internal.util.reflect.ReflectionException;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

import app.reflect.ReflectionUtils;

/**
 * Moat integration using the reflection.
 */
public class MoatReflectionTracker implements MoatInterface {

  /**
   * Log tag; messages appear only when it is enabled at DEBUG level.
   */
  static final String MOAT_DEBUG_TAG = "MOAT_DEBUG_TAG";
  private final String namespace;
  /**
   * Set by a successful start and used to create each ad's tracker.
   */
  private Object moatFactory;
  /**
   * Replaced on every trackVideoAd; event, volume and stop calls target the latest one.
   */
  private Object videoTracker;
  /**
   * Kept from start because trackVideoAd needs the partner code.
   */
  private MoatOptions theoMoatOptions;

  MoatReflectionTracker(String moatNamespace) {
    this.namespace = moatNamespace;
  }

  /**
   * Needs the SDK class to have an accessible no-argument constructor; the three flags are written
   * into its fields by name.
   */
  private Object createMoatOptions(MoatOptions moatOptions) throws ReflectionException {
    Class<?> moatOptionsClass = ReflectionUtils.loadClass(getMoatClassName("MoatOptions"));
    try {
      Object moatOptionsInstance = moatOptionsClass.newInstance();
      ReflectionUtils.setFieldValue(moatOptionsInstance, "disableAdIdCollection", moatOptions.isAdIdCollectionDisabled());
      ReflectionUtils.setFieldValue(moatOptionsInstance, "disableLocationServices", moatOptions.isLocationServicesDisabled());
      ReflectionUtils.setFieldValue(moatOptionsInstance, "loggingEnabled", moatOptions.isLoggingEnabled());
      return moatOptionsInstance;
    } catch (InstantiationException exc) {
      throw new ReflectionException("Cannot create MoatOptions", exc);
    } catch (IllegalAccessException exc2) {
      throw new ReflectionException("Cannot create MoatOptions", exc2);
    }
  }

  private Object createCustomTracker(Object factory, MoatOptions moatOptions) throws ReflectionException {
    Constructor pluginConstructor;
    Object plugin;
    // The plugin is built with the partner code through its public one-argument String
    // constructor.
    Class<?> pluginClass = ReflectionUtils.loadClass(getMoatClassName("ReactiveVideoTrackerPlugin"));
    try {
      pluginConstructor = pluginClass.getConstructor(String.class);
      pluginConstructor.setAccessible(true);
      plugin = pluginConstructor.newInstance(moatOptions.getPartnerCode());
    } catch (NoSuchMethodException exc) {
      throw new ReflectionException("Cannot create ReactiveVideoTrackerPlugin", exc);
    } catch (IllegalAccessException exc2) {
      throw new ReflectionException("Cannot create ReactiveVideoTrackerPlugin", exc2);
    } catch (InstantiationException exc3) {
      throw new ReflectionException("Cannot create ReactiveVideoTrackerPlugin", exc3);
    } catch (InvocationTargetException exc4) {
      throw new ReflectionException("Cannot create ReactiveVideoTrackerPlugin", exc4);
    }
    final Object[] args = { plugin };
    try {
      // getDeclaredMethods covers only methods declared on the factory's own class, in no fixed
      // order, so the first method named createCustomTracker is the one invoked.
      for (Method method : factory.getClass().getDeclaredMethods()) {
        if (!method.getName().equals("createCustomTracker")) {
          continue;
        }
        method.setAccessible(true);
        return method.invoke(factory, args);
      }
      // Propagates to trackVideoAd, whose catch turns it into a false result.
      throw new ReflectionException("There is no such createCustomTracker method in " + factory.getClass().getCanonicalName());
    } catch (InvocationTargetException exc) {
      throw new ReflectionException("Exception happend in createCustomTracker method in " + factory.getClass().getCanonicalName()
                                          + ". " + exc.getMessage(), exc);
    } catch (IllegalAccessException exc2) {
      throw new ReflectionException("Cannot get access to createCustomTracker method in " + factory.getClass().getCanonicalName()
                                          + ". " + exc2.getMessage(), exc2);
    }
  }

  @Override
  public void dispatchEvent(AdEventType adEventType, int adPlayHead) {
    try {
      Class<?> adEventClass = ReflectionUtils.loadClass(getMoatClassName("MoatAdEvent"));
      Class<?> adEventTypeClass = ReflectionUtils.loadClass(getMoatClassName("MoatAdEventType"));
      // Looks up the SDK event type by the event's name, then wraps it with the play head, boxed
      // to Integer to match the constructor; TIME_UNAVAILABLE is passed through unchanged.
      Object moatEventType = ReflectionUtils.invokeStaticMethod(adEventTypeClass, "fromString", adEventType.getEventName());
      Object adEvent = adEventClass.getConstructor(adEventTypeClass, Integer.class).newInstance(moatEventType, adPlayHead);
      ReflectionUtils.invokeMethod(videoTracker, "dispatchEvent", adEvent);
    } catch (ReflectionException | NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException ex) {
      if (Log.isLoggable(MOAT_DEBUG_TAG, Log.DEBUG)) {
        Log.d(MOAT_DEBUG_TAG, "Calling dispatchEvent() failed!", ex);
      }
    }
  }

  @Override
  public void setPlayerVolume(double volume) {
    try {
      ReflectionUtils.invokeMethod(videoTracker, "setPlayerVolume", volume);
    } catch (ReflectionException ex) {
      if (Log.isLoggable(MOAT_DEBUG_TAG, Log.DEBUG)) {
        Log.d(MOAT_DEBUG_TAG, "Calling setPlayerVolume() failed!", ex);
      }
    }
  }

  @Override
  public boolean start(MoatOptions moatOptions, Application application) {
    // Stored before the attempt, so trackVideoAd has the options even if start fails.
    theoMoatOptions = moatOptions;
    try {
      Object moatInitOptions = createMoatOptions(moatOptions);
      Object analyticsInstance = ReflectionUtils.invokeStaticMethod(
          ReflectionUtils.loadClass(getMoatClassName("MoatAnalytics")),
          "getInstance",
          null
      );
      // start is looked up with the SDK options' runtime class and Application as parameter types.
      ReflectionUtils.invokeMethodWithPairs(analyticsInstance, "start",
          new Pair<>(moatInitOptions.getClass(), moatInitOptions), new Pair<>(Application.class, application));
      moatFactory = ReflectionUtils.invokeStaticMethod(
          ReflectionUtils.loadClass(getMoatClassName("MoatFactory")),
          "create",
          null
      );
      return true;
    } catch (ReflectionException ex) {
      if (Log.isLoggable(MOAT_DEBUG_TAG, Log.DEBUG)) {
        Log.d(MOAT_DEBUG_TAG, "Calling start() failed! - ReflectionException", ex);
      }
    } catch (NullPointerException ex) {
      // A NullPointerException also yields false, like any reflection failure.
      if (Log.isLoggable(MOAT_DEBUG_TAG, Log.DEBUG)) {
        Log.d(MOAT_DEBUG_TAG, "Calling start() failed! - NullPointerException", ex);
      }
    }
    return false;
  }

  @Override
  public void stopTracking() {
    try {
      // Calls the current tracker's stopTracking with no arguments.
      ReflectionUtils.invokeMethodWithPairs(videoTracker, "stopTracking", null);
    } catch (ReflectionException ex) {
      if (Log.isLoggable(MOAT_DEBUG_TAG, Log.DEBUG)) {
        Log.d(MOAT_DEBUG_TAG, "Calling stopTracking() failed!", ex);
      }
    }
  }

  @Override
  public boolean trackVideoAd(Map<String, String> adMetaData, int totalDuration, View adView) {
    try {
      // Creates a fresh tracker per ad. Without a successful start, a null factory or null options
      // ends in the catches below with false.
      videoTracker = createCustomTracker(moatFactory, theoMoatOptions);
      // Returns the SDK's own result, with the duration boxed as Integer, e.g. 20000 for a
      // fallback ad.
      return (boolean) ReflectionUtils.invokeMethodWithPairs(videoTracker, "trackVideoAd",
          new Pair<>(Map.class, adMetaData),
          new Pair<>(Integer.class, totalDuration),
          new Pair<>(View.class, adView));
    } catch (ReflectionException ex) {
      if (Log.isLoggable(MOAT_DEBUG_TAG, Log.DEBUG)) {
        Log.d(MOAT_DEBUG_TAG, "Calling trackVideoAd() failed! - ReflectionException", ex);
      }
    } catch (NullPointerException ex) {
      if (Log.isLoggable(MOAT_DEBUG_TAG, Log.DEBUG)) {
        Log.d(MOAT_DEBUG_TAG, "Calling trackVideoAd() failed! - NullPointerException", ex);
      }
    }
    return false;
  }

  private String getMoatClassName(String shortName) {
    // For example, namespace ns and MoatFactory give com.moat.analytics.mobile.ns.MoatFactory.
    return "com.moat.analytics.mobile." + namespace + "." + shortName;
  }
}
