package app.drm;

import com.google.android.exoplayer2.drm.DrmSessionManager;

public final class DrmNoOpHelper {

  // Reads DrmSessionReference.EMPTY so that DrmSessionReference is initialised together with this class.
  static {
    DrmSessionManager.DrmSessionReference emptyReference = DrmSessionManager.DrmSessionReference.EMPTY;
  }

  /**
   * Empty body; calling it still loads and initialises this class.
   */
  public static void clear() {}
}
