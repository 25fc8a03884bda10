// Stand-in for the video SDK's public API type com.valsafen.android.api.valsatec.reponses.assetinfo.ValsaTecAssetTvRating (not served by any
// registry): the ratings with the text the asset info
// carries.
package com.valsafen.android.api.valsatec.reponses.assetinfo;

public enum ValsaTecAssetTvRating {
    NOT_AVAILABLE("-1"),
    TV_Y("TV-Y"),
    TV_Y7("TV-Y7"),
    TV_G("TV-G"),
    TV_PG("TV-PG"),
    TV_14("TV-14"),
    TV_MA("TV-MA"),
    NR("NR");

    private final String rating;

    ValsaTecAssetTvRating(String rating) {
        this.rating = rating;
    }

    public String getRating() {
        return rating;
    }
}
