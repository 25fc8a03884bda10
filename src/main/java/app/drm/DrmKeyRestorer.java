package app.drm;

import app.player.PlayerIdentity;

import com.google.android.exoplayer2.drm.n_2;

/** No-op key restorer. */
public final class DrmKeyRestorer {

  /**
   * Empty body; the arguments are ignored and nothing is restored or thrown.
   */
  public static void restoreKeys(
      n_2 mediaDrmSession, byte[] schemeData, PlayerIdentity playerId) {}
}
