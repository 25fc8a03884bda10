package app.drm;

import com.google.android.exoplayer2.drm.j_2;
import com.google.android.exoplayer2.z0_2;

public interface DrmSessionProvider {

  /**
   * Implementations return a j_2 for the given drmInitData.
   */
  j_2 acquireSession(z0_2 drmInitData);
}
