// Stand-in for the video SDK's public API type com.valsafen.android.api.source.TypedSource (not served by any
// registry): only the members the tree calls. The constructor
// keeps the SDK's ten-argument form; the stand-in keeps src, type, drm and ssai.
package com.valsafen.android.api.source;

import com.valsafen.android.api.source.drm.DRMConfiguration;
import com.valsafen.android.api.source.ssai.SsaiDescription;

import java.util.Objects;

public class TypedSource {

    private final String src;
    private final SourceType type;
    private final DRMConfiguration drm;
    private final SsaiDescription ssai;

    public TypedSource(String src, SourceType type, DRMConfiguration drm, SsaiDescription ssai,
                       boolean unusedFlag1, boolean unusedFlag2,
                       Object unused1, Object unused2, Object unused3, Object unused4) {
        this.src = src;
        this.type = type;
        this.drm = drm;
        this.ssai = ssai;
    }

    public String getSrc() {
        return src;
    }

    public SourceType getType() {
        return type;
    }

    public DRMConfiguration getDrm() {
        return drm;
    }

    public SsaiDescription getSsai() {
        return ssai;
    }

    /** A copy of the source that plays another URL. */
    public static TypedSource replaceSource(TypedSource source, String src) {
        return new TypedSource(src, source.type, source.drm, source.ssai, false, true, null, null, null, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TypedSource that = (TypedSource) o;
        return Objects.equals(src, that.src) && type == that.type && Objects.equals(drm, that.drm)
                && Objects.equals(ssai, that.ssai);
    }

    @Override
    public int hashCode() {
        return Objects.hash(src, type, drm, ssai);
    }
}
