/*
 * Carries a DRM scheme UUID, its initialization data and a persistence flag as a CryptoConfig
 * value. The constructor stores each argument as given.
 */
package app.drm;

import com.google.android.exoplayer2.decoder.CryptoConfig;
import com.google.android.exoplayer2.util.Util;

import java.util.UUID;

public final class DrmSchemeInfo implements CryptoConfig {

  public final UUID uuid;
  /**
   * Holds the caller's array itself rather than a copy, so later writes to that array show through
   * here.
   */
  public final byte[] initData;
  public final boolean persistent;

  // True on Amazon devices whose model is AFTM or AFTB.
  public static final boolean isFireTvDevice = "Amazon".equals(Util.MANUFACTURER) && ("AFTM".equals(Util.MODEL) || "AFTB".equals(Util.MODEL));

  public DrmSchemeInfo(UUID uuid, byte[] initData, boolean persistent) {
    this.uuid = uuid;
    this.initData = initData;
    this.persistent = persistent;
  }
}
