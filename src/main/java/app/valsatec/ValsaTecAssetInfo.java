/*
 * Holds one asset-info response and does nothing else. The constructor stores each of its nineteen
 * arguments in the final field of the same name. No getters or other methods appear in this class.
 * The lists and the map are kept as the same objects that were passed in, so later changes the
 * caller makes to them show through here.
 */
package app.valsatec;

import com.valsafen.android.api.valsatec.reponses.ValsaTecAssetInfoResponse;
import com.valsafen.android.api.valsatec.reponses.assetinfo.Boundary;
import com.valsafen.android.api.valsatec.reponses.assetinfo.ThumbnailResolution;
import com.valsafen.android.api.valsatec.reponses.assetinfo.ValsaTecAssetMovieRating;
import com.valsafen.android.api.valsatec.reponses.assetinfo.ValsaTecAssetTvRating;

import java.util.HashMap;
import java.util.List;

/**
 * The asset info of a Verizon Media asset, as ValsaTecAssetInfoDeserializer reads it.
 */
public class ValsaTecAssetInfo implements ValsaTecAssetInfoResponse {

    private final String asset;
    /**
     * audioOnly, error and isAd are ints, not booleans, kept as the numbers given.
     */
    private final int audioOnly;
    /**
     * Elements may be any Boundary, such as the c3, c7 or halftime kinds.
     */
    private final List<Boundary> boundaries;
    private final String desc;
    private final double duration;
    private final int error;
    private final String externalId;
    private final int isAd;
    private final int maxSlice;
    /**
     * Free-form metadata with untyped values; a reader must check each value's type before using
     * it.
     */
    private final HashMap<String, Object> meta;
    private final ValsaTecAssetMovieRating movieRating;
    private final String owner;
    private final String posterUrl;
    private final List<Integer> rates;
    private final int ratingFlags;
    private final double sliceDur;
    private final String thumbPrefix;
    private final List<ThumbnailResolution> thumbs;
    private final ValsaTecAssetTvRating tvRating;

    /**
     * Arguments follow the field order. Many neighbours share a type (ints, doubles, Strings), so
     * two swapped arguments still compile.
     */
    public ValsaTecAssetInfo(String asset, int audioOnly, List<Boundary> boundaries, String desc, double duration,
                             int error, String externalId, int isAd, int maxSlice, HashMap<String, Object> meta,
                             ValsaTecAssetMovieRating movieRating, String owner, String posterUrl, List<Integer> rates,
                             int ratingFlags, double sliceDur, String thumbPrefix, List<ThumbnailResolution> thumbs,
                             ValsaTecAssetTvRating tvRating) {
        this.asset = asset;
        this.audioOnly = audioOnly;
        this.boundaries = boundaries;
        this.desc = desc;
        this.duration = duration;
        this.error = error;
        this.externalId = externalId;
        this.isAd = isAd;
        this.maxSlice = maxSlice;
        this.meta = meta;
        this.movieRating = movieRating;
        this.owner = owner;
        this.posterUrl = posterUrl;
        this.rates = rates;
        this.ratingFlags = ratingFlags;
        this.sliceDur = sliceDur;
        this.thumbPrefix = thumbPrefix;
        this.thumbs = thumbs;
        this.tvRating = tvRating;
    }
}
