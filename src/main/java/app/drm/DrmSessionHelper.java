package app.drm;

import com.google.android.exoplayer2.drm.i_2;
import com.google.android.exoplayer2.drm.j_2;
import com.google.android.exoplayer2.v0_2;

/** No-op session helper; acquireSession always returns {@code j_2.b_2.a}. */
public final class DrmSessionHelper {

  // Reads j_2.a so that j_2 is initialised together with this class.
  static {
    j_2 defaultManager = j_2.a;
  }

  /**
   * The arguments are never read, so null inputs cause no failure.
   */
  public static j_2.b_2 acquireSession(
      j_2 drmSessionManager,
      i_2.a_2 eventDispatcher,
      v0_2 format) {
    return j_2.b_2.a;
  }

  /**
   * Prepare and release ignore the manager and do nothing.
   */
  public static void prepareSession(j_2 drmSessionManager) {}

  public static void releaseSession(j_2 drmSessionManager) {}
}
