package app.drm;

import com.google.android.exoplayer2.drm.j_2;

public final class DrmNoOpHelper {

  // Reads j_2.b_2.a so that j_2.b_2 is initialised together with this class.
  static {
    j_2.b_2 emptyReference = j_2.b_2.a;
  }

  /**
   * Empty body; calling it still loads and initialises this class.
   */
  public static void clear() {}
}
