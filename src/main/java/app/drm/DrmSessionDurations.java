package app.drm;

import android.util.Pair;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.drm.DrmSession;

import java.util.Map;

/** Utility methods for retrieving DRM session durations. */
public final class DrmSessionDurations {

  /**
   * Attempts to parse a long from a map given a key, defaulting to {@link C#TIME_UNSET}
   * (Long.MIN_VALUE + 1) if the map is null or the value is missing or cannot be parsed.
   *
   * @param map A map.
   * @param key The key corresponding to the long value to parse.
   * @return The parsed long, or {@link C#TIME_UNSET}.
   */
  private static long parseLongOrUnset(Map<String, String> map, String key) {
      if (map != null) {
          try {
              String value = map.get(key);
              if (value != null) {
                  // Only NumberFormatException is caught. For example "abc", "12.5" and
                  // "9223372036854775808", which exceeds Long.MAX_VALUE, all fall back to the
                  // default.
                  return Long.parseLong(value);
              }
          } catch (NumberFormatException e) {
              // Falls back to the default below.
          }
      }
      return C.TIME_UNSET;
  }

  /**
   * Returns a {@link Pair} containing the remaining license and playback durations from the given
   * {@link DrmSession}, or null if the session reports no key status.
   */
  public static Pair<Long, Long> getRemainingDurations(DrmSession drmSession) {
    // A null drmSession throws NullPointerException here.
    Map<String, String> keyStatus = drmSession.queryKeyStatus();
      if (keyStatus == null) {
          return null;
      }
      // Each value defaults on its own, so one can parse while the other stays unset.
      return new Pair<>(
              parseLongOrUnset(keyStatus, "LicenseDurationRemaining"),
              parseLongOrUnset(keyStatus, "PlaybackDurationRemaining"));
  }
}
