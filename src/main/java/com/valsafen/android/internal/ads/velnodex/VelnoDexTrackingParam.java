package com.valsafen.android.internal.ads.velnodex;

/**
 * Pairs one VelnoDex tracking key with its text value.
 */
public class VelnoDexTrackingParam {
    /**
     * Keys of the VelnoDex tracking parameters.
     */
    public enum VelnoDexTrackingKey {
        YMID,
        YTYP,
        YSEQ,
        YDUR,
        YCSP,
        YPRG
    }

    public VelnoDexTrackingKey getId() {
        return id;
    }

    private VelnoDexTrackingKey id;
    public String getText() {
        return text;
    }

    private String text;
}
