package app.drm;

import app.crypto.DecryptionConfig;
import app.device.DeviceInfo;

import java.util.UUID;

public final class DrmSchemeInfo implements DecryptionConfig {

  public final UUID uuid;
  /**
   * Stored by reference, so later changes by the caller show here. isFireTvDevice is computed
   * once, at class initialisation.
   */
  public final byte[] initData;
  public final boolean persistent;

  // True on Amazon devices whose model is AFTM or AFTB.
  public static final boolean isFireTvDevice = "Amazon".equals(DeviceInfo.MANUFACTURER) && ("AFTM".equals(DeviceInfo.MODEL) || "AFTB".equals(DeviceInfo.MODEL));

  public DrmSchemeInfo(UUID uuid, byte[] initData, boolean persistent) {
    this.uuid = uuid;
    this.initData = initData;
    this.persistent = persistent;
  }
}
