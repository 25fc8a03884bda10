package json.serializer;

import com.google.gson.JsonParseException;
import com.valsafen.android.api.source.ssai.GoogleDaiConfiguration;
import com.valsafen.android.api.source.ssai.StreamType;
import com.valsafen.android.api.source.ssai.dai.GoogleDaiLiveConfiguration;
import com.valsafen.android.api.source.ssai.dai.GoogleDaiVodConfiguration;

import java.lang.reflect.Type;

/**
 * Chooses the live or VOD configuration from "availabilityType"; a missing field or an unknown
 * value throws JsonParseException. JsonHelper registers this class for GoogleDaiConfiguration.
 */
class GoogleDaiDeserializer implements n9.j_2 {

    private static n9.e_2 gson = new n9.e_2();

    @Override
    public Object b(n9.k_2 json, Type typeOfT, n9.i_2 context)
            throws JsonParseException {

        GoogleDaiConfiguration result;

        if (!json.n().F("availabilityType")) {
            throw new JsonParseException("AvailabilityType does not exist");
        }

        StreamType streamType = StreamType.from(json.n().D("availabilityType").r());

        if (streamType == null) {
            throw new JsonParseException("StreamType does not exist");
        }

        // cases follow the declaration order of StreamType
        switch (streamType.ordinal()) {
            // Because matching is by position, reordering StreamType swaps live and VOD; a third
            // constant reaches the default branch.
            case 0:
                result = gson.j(json, GoogleDaiLiveConfiguration.class);
                break;
            case 1:
                result = gson.j(json, GoogleDaiVodConfiguration.class);
                break;
            default:
                throw new JsonParseException("Deserializer NOT implemented");
        }

        return result;
    }

}
