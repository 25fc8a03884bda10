/*
 * Maps TTML track type strings to constants. fromType compares each constant's string exactly, so
 * an unmatched or null string gives UNKOWN.
 */
package com.valsafen.android.internal.exoplayer.texttrack;

public enum TtmlTrackType {

  UNKOWN("unknown"),
  IMAGE("ttml_image"),
  TEXT("ttml_text"),
  ;

  private final String type;

  TtmlTrackType(final String type) {
    this.type = type;
  }

  public static TtmlTrackType fromType(String type) {
    for (TtmlTrackType v : values()) {
      if (v.type.equals(type)) {
        return v;
      }
    }
    return TtmlTrackType.UNKOWN;
  }

  @Override
  public String toString() {
    return "TtmlType{" +
      "type='" + type + '\'' +
      '}';
  }
}
