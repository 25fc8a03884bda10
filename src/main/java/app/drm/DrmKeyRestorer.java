/*
 * restoreKeys takes a media DRM session, scheme data and a player id, and returns without reading
 * them.
 */
package app.drm;

import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.drm.ExoMediaDrm;

/** No-op key restorer. */
public final class DrmKeyRestorer {

  public static void restoreKeys(
      ExoMediaDrm mediaDrmSession, byte[] schemeData, PlayerId playerId) {}
}
