/*
 * Turns JSON that describes ads and ad breaks into Ad and AdBreak objects. parseAd reads the
 * common fields into an AdBuilder, builds a linear or non-linear ad according to "type", and for
 * Google IMA wraps it again with wrapper details. parseAd and parseAdBreak call each other: an
 * ad's "adBreak" becomes a break whose "ads" array goes back through parseAds. All methods are
 * static and keep no state.
 */
package com.valsafen.android.internal.ads;

import com.valsafen.android.api.ads.Ad;
import com.valsafen.android.api.ads.AdBreak;
import com.valsafen.android.api.ads.CompanionAd;
import com.valsafen.android.api.ads.LinearAd;
import com.valsafen.android.api.ads.MediaFile;
import com.valsafen.android.api.ads.NonLinearAd;
import com.valsafen.android.api.event.ads.AdIntegrationKind;

import java.util.ArrayList;
import java.util.List;

import json.JsonArrayReader;
import json.JsonReader;
import org.json.JSONArray;
import org.json.JSONObject;

public class AdParser {

  /**
   * Returns null for a null object and for any type other than "linear" or "nonlinear"; in that
   * case the wrapper step is skipped as well.
   */
  public static Ad parseAd(JSONObject adRaw) {
    if (adRaw == null) {
      return null;
    }
    JsonReader adObjReader = new JsonReader(adRaw);
    String type = adRaw.optString("type");
    if (type == null) {
      return null;
    }
    AdIntegrationKind integration = AdIntegrationKind.from(
      adObjReader.getString("integration"));
    // The ad break is optional; without an "adBreak" object the ad keeps a null break.
    JSONObject raw = adRaw.optJSONObject("adBreak");
    AdBreak adBreak = null;
    if (raw != null) {
      adBreak = parseAdBreak(new JsonReader(raw));
    }
    AdBuilder adBuilder = prepareAd(adRaw, adObjReader, type, integration,
                                    adBreak);
    Ad ad = null;
    if ("linear".equals(type)) {
      ad = prepareLinear(adRaw, adObjReader, adBuilder);
    }
    if ("nonlinear".equals(type)) {
      ad = prepareNonLinear(adRaw, adBuilder);
    }
    // Only ads of the Google IMA integration carry wrapper details and are rebuilt as GoogleImaAd.
    if (ad != null) {
      // Compared by ordinal, so an ad of unknown integration (null) throws NullPointerException.
      if (integration.ordinal() == AdIntegrationKind.GOOGLE_IMA.ordinal()) {
        ad = prepareWrapper(adRaw, ad);
      }
    }

    return ad;
  }

  /**
   * A missing "id" becomes the empty string and a missing "skipOffset" becomes 0, as optString and
   * optInt default.
   */
  private static AdBuilder prepareAd(JSONObject adRaw,
                                     JsonReader adObjReader,
                                     String type, AdIntegrationKind integration, AdBreak adBreak) {
    AdBuilder adBuilder = AdBuilder.create(integration, type).setAdBreak(adBreak);
    JsonArrayReader companionsArr = new JsonArrayReader(
      adObjReader.getArray("companions"));
    List<CompanionAd> companions = new ArrayList<>();
    // Each entry of "companions" becomes one CompanionAdImpl, in array order; string fields
    // missing from an entry become "" and a missing height becomes 0.
    for (int i = 0; i < companionsArr.length(); i++) {
      JSONObject obj = companionsArr.getObject(i);
      JsonReader comReader = new JsonReader(obj);
      CompanionAdImpl ad = new CompanionAdImpl(
        obj.optString("adSlotId"),
        obj.optString("altText"),
        obj.optString("clickThrough"),
        obj.optInt("height"),
        obj.optString("resourceURI"),
        comReader.getInt("width"),
        obj.optString("type")
      );
      companions.add(ad);
    }
    return adBuilder.setCompanionAds(companions)
                    .setId(adRaw.optString("id"))
                    .setSkipOffset(adRaw.optInt("skipOffset"));
  }

  /**
   * A missing "maxRemainingDuration" falls back to -1, and a missing "ads" array gives an empty
   * list instead of being parsed.
   */
  public static AdBreak parseAdBreak(JsonReader adBreakObj) {
    JSONArray adsRaw = adBreakObj.getJsonObject().optJSONArray("ads");
    return new AdBreakImpl(
      adsRaw != null ? parseAds(new JsonArrayReader(adsRaw)) : new ArrayList<>(),
      adBreakObj.getInt("maxDuration"),
      adBreakObj.getJsonObject().optInt("maxRemainingDuration", -1),
      adBreakObj.getInt("timeOffset"),
      AdIntegrationKind.from(adBreakObj.getString("integration"))
    );
  }

  /**
   * The common ad is built first and then wrapped, with duration defaulting to 0. Media file
   * entries are read in array order, and the resulting list is written straight into the builder's
   * package-visible field, replacing its empty default.
   */
  private static LinearAd prepareLinear(JSONObject adRaw,
                                        JsonReader adObjReader,
                                        AdBuilder adBuilder) {
    LinearAdBuilder linearAdBuilder = LinearAdBuilder.create(
      adBuilder.build()
    ).setDuration(adRaw.optInt("duration"));
    JsonArrayReader mediaFilesInfo = new JsonArrayReader(
      adObjReader.getArray("mediaFiles"));
    List<MediaFile> mediaFiles = new ArrayList<>();
    for (int i = 0; i < mediaFilesInfo.length(); i++) {
      JsonReader mediaFileReader = new JsonReader(
        mediaFilesInfo.getObject(i));
      MediaFileImpl mediaFile = new MediaFileImpl(
        mediaFileReader.getString("delivery"),
        mediaFileReader.getString("resourceURI"),
        mediaFileReader.getString("type"),
        mediaFileReader.getInt("height"),
        mediaFileReader.getInt("width")
      );
      mediaFiles.add(mediaFile);
    }
    linearAdBuilder.mediaFiles = mediaFiles;
    return linearAdBuilder.build();
  }

  /**
   * Both the click-through and the resource URI become "" when their key is absent.
   */
  private static NonLinearAd prepareNonLinear(JSONObject adRaw,
                                              AdBuilder adBuilder) {
    return NonLinearAdBuilder.create(
      adBuilder.build()
    ).setClickThrough(adRaw.optString("clickThrough")).setResourceURI(adRaw.optString("resourceURI")).build();
  }

  /**
   * adSystem and creativeId stay null rather than "" when absent, bitrate defaults to 0, and each
   * wrapper list is null when its array is missing.
   */
  private static Ad prepareWrapper(JSONObject adRaw, Ad ad) {
    return WrapperAdBuilder.create(ad)
                           .setAdSystem(adRaw.optString("adSystem", null))
                           .setCreativeId(adRaw.optString("creativeId", null))
                           .setWrapperAdIds(
                             parseStringList(
                               adRaw.optJSONArray("wrapperAdIds")))
                           .setWrapperAdSystems(
                             parseStringList(
                               adRaw.optJSONArray(
                                 "wrapperAdSystems")))
                           .setWrapperCreativeIds(
                             parseStringList(
                               adRaw.optJSONArray(
                                 "wrapperCreativeIds")))
                           .setVastMediaBitrate(adRaw.optInt("bitrate", 0))
                           .build();
  }

  /**
   * Returns null, not an empty list, for a missing array; ["a", "b"] gives a two-element list in
   * the same order.
   */
  private static ArrayList<String> parseStringList(JSONArray strArray) {
    ArrayList<String> res = null;
    if (strArray != null) {
      res = new ArrayList<>(strArray.length());
      for (int i = 0; i < strArray.length(); i++) {
        res.add(strArray.optString(i));
      }
    }
    return res;
  }

  /**
   * Adds one entry per array element, in order; an element that parseAd rejects is added as null,
   * so the list length always equals the array length.
   */
  public static List<Ad> parseAds(JsonArrayReader adArray) {
    List<Ad> ads = new ArrayList<>();
    for (int i = 0; i < adArray.length(); i++) {
      ads.add(parseAd(adArray.getObject(i)));
    }
    return ads;
  }

}
