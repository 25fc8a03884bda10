/*
 * Lets app code control and inspect the JavaScript player's ads through the JavaScriptBridge.
 * Commands are sent as script strings on "player.ads" and their results are ignored. The request
 * methods evaluate an expression and, in the bridge's value callback, turn the returned string
 * into Java objects with AdParser before handing them to the RequestCallback. Event listeners are
 * not kept here; they are registered on the shared player event manager, with this object as the
 * dispatcher.
 */
package com.valsafen.android.internal.ads;

import android.webkit.ValueCallback;

import com.valsafen.android.api.ads.Ad;
import com.valsafen.android.api.ads.AdBreak;
import com.valsafen.android.api.ads.Ads;
import com.valsafen.android.api.ads.Omid;
import com.valsafen.android.api.event.EventListener;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.ads.AdEvent;
import com.valsafen.android.api.player.RequestCallback;
import com.valsafen.android.api.source.addescription.AdDescription;
import com.valsafen.android.internal.event.AbstractJsEventManager;
import com.valsafen.android.internal.event.InternalEventDispatcher;
import com.valsafen.android.internal.util.JavaScriptBridge;

import java.util.ArrayList;
import java.util.List;

import json.JsonArrayReader;
import json.JsonReader;
import omid.OmidImpl;
import json.serializer.JsonHelper;

public class AdsImpl implements Ads, InternalEventDispatcher<AdEvent> {

  /**
   * Script name of the ads object: every command and query is built on it, and getJsRef hands it
   * out.
   */
  private static final String PLAYER_ADS_JS = "player.ads";
  private final JavaScriptBridge javascript;
  private final AbstractJsEventManager playerEventDispatcher;
  private final OmidImpl omid;

  public AdsImpl(JavaScriptBridge javascript,
                 AbstractJsEventManager playerEventDispatcher) {
    this.javascript = javascript;
    this.playerEventDispatcher = playerEventDispatcher;
    // Each instance owns its own OmidImpl, which getOmid returns.
    this.omid = new OmidImpl();
  }

  @Override
  public void schedule(AdDescription desc) {
    // The description is serialized to JSON and inlined as the call argument, giving a script such
    // as player.ads.schedule({...}).
    String jsDesc = JsonHelper.toJsonString(desc);
    String js = PLAYER_ADS_JS + ".schedule(" + jsDesc + ")";
    javascript.execute(js, JavaScriptBridge.NOOP_HANDLER);
  }

  @Override
  public void skip() {
    javascript.execute(PLAYER_ADS_JS + ".skip()", JavaScriptBridge.NOOP_HANDLER);
  }

  @Override
  public <T extends AdEvent> void addEventListener(EventType<T> eventType,
                                                   EventListener<? super T> listener) {
    // Registration is delegated with this object as the dispatcher; removeEventListener passes the
    // same three values to undo it.
    playerEventDispatcher.addEventListener(this,
                                           eventType,
                                           listener);
  }

  @Override
  public String getJsRef() {
    return PLAYER_ADS_JS;
  }

  @Override
  public Omid getOmid() {
    return omid;
  }

  @Override
  public AbstractJsEventManager getPlayerEventDispatcher() {
    return playerEventDispatcher;
  }

  @Override
  public <T extends AdEvent> void removeEventListener(
    EventType<T> eventType, EventListener<? super T> listener) {
    playerEventDispatcher.removeEventListener(this, eventType,
                                              listener);
  }

  @Override
  public void requestCurrentAdBreak(RequestCallback<AdBreak> callback) {
    // The current break is run through the page's serializer first. The bridge returns the text
    // "null" when there is no break, and that maps to a null AdBreak instead of being parsed.
    javascript.execute("AndroidSdkSerializer.adBreakReplacer(" + PLAYER_ADS_JS +
                   ".currentAdBreak" +
                   ")", new ValueCallback<String>() {
      @Override
      public void onReceiveValue(String value) {
        AdBreak adBreak =
          !"null".equals(value) ? AdParser.parseAdBreak(new JsonReader(value)) : null;
        callback.handleResult(adBreak);
      }
    });
  }

  @Override
  public void requestCurrentAds(RequestCallback<List<Ad>> callback) {
    // Each current ad goes through the serializer's ad replacer in the page, so the result is a
    // JSON array that parseAds reads element by element, possibly with null entries.
    javascript.execute("player.ads.currentAds.map(ad => AndroidSdkSerializer" +
                   ".adReplacer(ad))", new ValueCallback<String>() {
      @Override
      public void onReceiveValue(String value) {
        callback.handleResult(AdParser.parseAds(new JsonArrayReader(value)));
      }
    });
  }

  @Override
  public void requestPlaying(RequestCallback<Boolean> callback) {
    javascript.execute(PLAYER_ADS_JS + ".playing", new ValueCallback<String>() {
      @Override
      public void onReceiveValue(String value) {
        // Boolean.valueOf yields true only for the text "true", in any letter case; any other
        // result, including null, gives false.
        callback.handleResult(Boolean.valueOf(value));
      }
    });
  }

  @Override
  public void requestScheduledAds(RequestCallback<List<Ad>> callback) {
    // Unlike requestCurrentAds, the scheduled ads are read without the serializer. A null or empty
    // result becomes an empty list; otherwise each element is parsed with parseAd, and rejected
    // elements stay as null entries.
    javascript.execute(PLAYER_ADS_JS + ".scheduledAds", new ValueCallback<String>() {
      @Override
      public void onReceiveValue(String value) {
        List<Ad> scheduledAds;
        if (value == null || value.equals("")) {
          scheduledAds = new ArrayList<Ad>();
        } else {
          JsonArrayReader scheduledAdsRaw = new JsonArrayReader(value);
          scheduledAds = new ArrayList<Ad>();
          for (int i = 0; i < scheduledAdsRaw.length(); i++) {
            scheduledAds.add(AdParser.parseAd(scheduledAdsRaw.getObject(i)));
          }
        }
        callback.handleResult(scheduledAds);
      }
    });
  }

}
