package app.drm;

import com.google.android.exoplayer2.drm.DrmSession;

/** Utility methods for use with {@link DrmSession}. */
public final class DrmSessionUtil {

  /**
   * Calls {@code acquire(null)} on {@code newSession} and {@code release(null)} on {@code previousSession},
   * unless both refer to the same session.
   *
   * @param previousSession The previous session reference, may be null.
   * @param newSession The new session reference, may be null.
   */
  public static void replaceSession(
      DrmSession previousSession,
      DrmSession newSession) {
    // Identity check, so two nulls also return early. Otherwise the new session is handled before
    // the previous one.
    if (previousSession == newSession) {
      return;
    }

    if (newSession != null) {
      newSession.acquire(null);
    }
    if (previousSession != null) {
      previousSession.release(null);
    }
  }
}
