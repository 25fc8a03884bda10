package app.drm;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionManager;

public interface DrmSessionProvider {

  /**
   * Implementations return a DrmSessionManager for the given media item.
   */
  DrmSessionManager acquireSession(MediaItem drmInitData);
}
