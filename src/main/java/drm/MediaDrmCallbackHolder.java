package drm;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.MediaDrmCallback;
import com.google.android.exoplayer2.drm.MediaDrmCallbackException;

import java.util.UUID;

/**
 * The MediaDrmCallback a DRM session manager is built with. It passes each request on to the
 * callback set last, so a new key provider needs no new session manager.
 */
public class MediaDrmCallbackHolder implements MediaDrmCallback {

    private MediaDrmCallback callback;

    public void setCallback(MediaDrmCallback callback) {
        this.callback = callback;
    }

    @Override
    public byte[] executeProvisionRequest(UUID uuid, ExoMediaDrm.ProvisionRequest request) throws MediaDrmCallbackException {
        return callback.executeProvisionRequest(uuid, request);
    }

    @Override
    public byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest request) throws MediaDrmCallbackException {
        return callback.executeKeyRequest(uuid, request);
    }
}
