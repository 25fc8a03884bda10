/*
 * Holds the preplay response fields shared by the live and VOD subclasses: response type, play
 * URL, prefix, sid and DRM data. They are exposed through read-only getters, with value-based
 * equals and hashCode.
 */
package app.valsatec;

import com.valsafen.android.api.valsatec.reponses.ValsaTecPreplayBaseResponse;
import com.valsafen.android.api.valsatec.reponses.ValsaTecPreplayResponseType;
import com.valsafen.android.api.valsatec.reponses.ValsaTecResponseDrm;

import java.util.Objects;

public class PreplayBaseResponse implements ValsaTecPreplayBaseResponse {

    private ValsaTecPreplayResponseType type;
    private String playURL;
    private String prefix;
    private String sid;
    private ResponseDrm drm;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes means a PreplayLiveResponse never equals a PreplayBaseResponse
        // or a PreplayVodResponse, even when every field matches.
        if (o == null || getClass() != o.getClass()) return false;
        PreplayBaseResponse that = (PreplayBaseResponse) o;
        // type is compared by reference; drm goes through ResponseDrm.equals, which compares its
        // three URLs.
        return type == that.type &&
                Objects.equals(playURL, that.playURL) &&
                Objects.equals(prefix, that.prefix) &&
                Objects.equals(sid, that.sid) &&
                Objects.equals(drm, that.drm);
    }

    @Override
    public String getPlayURL() {
        return playURL;
    }

    @Override
    public String getPrefix() {
        return prefix;
    }

    @Override
    public String getSid() {
        return sid;
    }

    @Override
    public ValsaTecPreplayResponseType getValsaTecPreplayResponseType() {
        return type;
    }

    @Override
    public ValsaTecResponseDrm getValsaTecResponseDrm() {
        return drm;
    }

    @Override
    public int hashCode() {
        // Uses the same five fields as equals, so equal objects get equal hashes.
        return Objects.hash(type, playURL, prefix, sid, drm);
    }
}
