// Stand-in for the video SDK's public API type com.valsafen.android.api.valsatec.reponses.assetinfo.ValsaTecAssetMovieRating (not served by any
// registry): the ratings with the text the asset info
// carries.
package com.valsafen.android.api.valsatec.reponses.assetinfo;

public enum ValsaTecAssetMovieRating {
    NOT_AVAILABLE("-1"),
    G("G"),
    PG("PG"),
    PG_13("PG-13"),
    R("R"),
    NC_17("NC-17"),
    NR("NR");

    private final String rating;

    ValsaTecAssetMovieRating(String rating) {
        this.rating = rating;
    }

    public String getRating() {
        return rating;
    }
}
