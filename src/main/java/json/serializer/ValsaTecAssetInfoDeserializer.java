/*
 * Gson deserializer that maps a snake_case asset info object onto the ValsaTecAssetInfo
 * constructor. Nested lists are parsed element by element, and thumbnails and boundaries each go
 * back through JsonHelper.fromJson into their own classes. An element that org.json cannot read is
 * skipped instead of failing the whole object. Rating strings are matched against the rating enums
 * and fall back to NOT_AVAILABLE.
 */
package json.serializer;

import com.google.gson.JsonParseException;
import com.valsafen.android.api.valsatec.reponses.assetinfo.Boundary;
import com.valsafen.android.api.valsatec.reponses.assetinfo.ThumbnailResolution;
import com.valsafen.android.api.valsatec.reponses.assetinfo.ValsaTecAssetMovieRating;
import com.valsafen.android.api.valsatec.reponses.assetinfo.ValsaTecAssetTvRating;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.valsatec.C3Boundary;
import app.valsatec.C7Boundary;
import app.valsatec.HalftimeBoundary;
import app.valsatec.ThumbnailResolutionImpl;
import app.valsatec.ValsaTecAssetInfo;
import json.JsonReader;

/**
 * Builds ValsaTecAssetInfo field by field, reading the JSON through JsonReader on its string
 * form.
 */
public class ValsaTecAssetInfoDeserializer implements com.google.gson.JsonDeserializer {
    private static final String TAG = "VRZAssetInfoSerializer";

    @Override
    public Object deserialize(com.google.gson.JsonElement json, Type typeOfT, com.google.gson.JsonDeserializationContext context)
            throws JsonParseException {
        String jsonString = json.getAsJsonObject().toString();
        JsonReader jsonReader = new JsonReader(jsonString);


        List<ThumbnailResolution> thumbs = new ArrayList<ThumbnailResolution>();
        // thumbs and rates are read without a has check and each get a list. boundary_details is
        // checked with has, and its list stays null when the key is absent.
        JSONArray thumbArray = jsonReader.getJSONArray("thumbs");
        for (int i = 0; i < thumbArray.length(); i++) {
            try {
                // A thumbnail entry that is not an object throws JSONException and is dropped, and
                // the other entries keep their order.
                ThumbnailResolutionImpl thumb = JsonHelper.fromJson(thumbArray.getJSONObject(i).toString(), ThumbnailResolutionImpl.class);
                thumbs.add(thumb);
            } catch (JSONException ignored) {}
        }

        List<Boundary> boundaryDetails = null;
        if (jsonReader.has("boundary_details")) {
            boundaryDetails = new ArrayList<Boundary>();
            JSONArray boundaryArray = jsonReader.getJSONArray("boundary_details");
            for (int i = 0; i < boundaryArray.length(); i++) {
                try {
                    JSONObject jsonElement = boundaryArray.getJSONObject(i);
                    // boundary kind, keyed by the field that is present
                    int boundaryType;
                    if (jsonElement.has("c3")) {
                        // The numbers only tag the switch below. c3 is tested first, so an element
                        // holding both c3 and c7 becomes a C3Boundary.
                        boundaryType = 51;
                    } else if (jsonElement.has("c7")) {
                        boundaryType = 55;
                    } else if (jsonElement.has("halftime")) {
                        boundaryType = 104;
                    } else {
                        // An element with none of the three keys gets 117, which has no case, so
                        // it is left out of boundaryDetails.
                        boundaryType = 117;
                    }

                    switch (boundaryType) {
                        case 51: // c3
                            C3Boundary c3Boundary = JsonHelper.fromJson(jsonElement.toString(), C3Boundary.class);
                            boundaryDetails.add(c3Boundary);
                            break;
                        case 55: // c7
                            C7Boundary c7Boundary = JsonHelper.fromJson(jsonElement.toString(), C7Boundary.class);
                            boundaryDetails.add(c7Boundary);
                            break;
                        case 104: // halftime
                            HalftimeBoundary halfTime = JsonHelper.fromJson(jsonElement.toString(), HalftimeBoundary.class);
                            boundaryDetails.add(halfTime);
                            break;
                        default:
                            break;
                    }
                } catch (JSONException ignored) {}

            }
        }
        List<Integer> rates = new ArrayList<Integer>();
        JSONArray rateArray = jsonReader.getJSONArray("rates");
        for (int i = 0; i < rateArray.length(); i++) {
            try {
                // A rate that org.json cannot convert to an int is skipped, so rates can end up
                // shorter than the source array.
                rates.add(rateArray.getInt(i));
            } catch (JSONException ignored) {}
        }

        String asset = jsonReader.getString("asset");
        int audioOnly = jsonReader.getInt("audio_only");
        String desc = jsonReader.getString("desc");
        double duration = jsonReader.getDouble("duration");
        int error = jsonReader.getInt("error");
        String externalId = jsonReader.getString("external_id");
        int isAd = jsonReader.getInt("is_ad");
        int maxSlice = jsonReader.getInt("max_slice");
        // meta is read into an untyped HashMap through JsonHelper's Gson, so its numbers arrive as
        // Double.
        HashMap<String, Object> meta = JsonHelper.fromJson(jsonReader.getJSONObject("meta").toString(), HashMap.class);
        String rating = jsonReader.getString("movie_rating");
        ValsaTecAssetMovieRating mediaRating = ValsaTecAssetMovieRating.NOT_AVAILABLE;
        // Exact, case-sensitive match on getRating; a null or unknown rating string leaves
        // NOT_AVAILABLE.
        for (ValsaTecAssetMovieRating movieRating: ValsaTecAssetMovieRating.values()) {
            if (movieRating.getRating().equals(rating)) {
                mediaRating = movieRating;
                break;
            }
        }
        String owner = jsonReader.getString("owner");
        String posterUrl = jsonReader.getString("poster_url");
        int ratingFlags = jsonReader.getInt("rating_flags");
        double sliceDur = jsonReader.getDouble("slice_dur");
        String thumbPrefix = jsonReader.getString("thumb_prefix");
        String tvRating = jsonReader.getString("tv_rating");
        ValsaTecAssetTvRating tvMediaRating = ValsaTecAssetTvRating.NOT_AVAILABLE;
        // Same lookup for the TV rating enum, again falling back to NOT_AVAILABLE.
        for (ValsaTecAssetTvRating assetTvRating: ValsaTecAssetTvRating.values()) {
            if (assetTvRating.getRating().equals(tvRating)) {
                tvMediaRating = assetTvRating;
                break;
            }
        }

        // The arguments are positional, so their order must match the ValsaTecAssetInfo
        // constructor.
        return new ValsaTecAssetInfo(asset, audioOnly, boundaryDetails, desc, duration, error, externalId,
                isAd, maxSlice, meta, mediaRating, owner, posterUrl, rates, ratingFlags,
                sliceDur, thumbPrefix, thumbs, tvMediaRating);
    }

}
