package app.drm;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;

/** No-op session helper; acquireSession always returns {@code DrmSessionReference.EMPTY}. */
public final class DrmSessionHelper {

  // Reads DRM_UNSUPPORTED so that DrmSessionManager is initialised together with this class.
  static {
    DrmSessionManager defaultManager = DrmSessionManager.DRM_UNSUPPORTED;
  }

  /**
   * The arguments are never read, so null inputs cause no failure.
   */
  public static DrmSessionManager.DrmSessionReference acquireSession(
      DrmSessionManager drmSessionManager,
      DrmSessionEventListener.EventDispatcher eventDispatcher,
      Format format) {
    return DrmSessionManager.DrmSessionReference.EMPTY;
  }

  /**
   * Prepare and release ignore the manager and do nothing.
   */
  public static void prepareSession(DrmSessionManager drmSessionManager) {}

  public static void releaseSession(DrmSessionManager drmSessionManager) {}
}
