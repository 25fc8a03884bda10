/*
 * Round-trips a SourceDescription through JsonHelper and checks the JSON text, the equality of the
 * result and that each source keeps its concrete type. The two sources are a typed HLS source with
 * an SSAI description and a ValsaTec channel asset with parameters.
 */
package json.serializer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valsafen.android.api.source.SourceDescription;
import com.valsafen.android.api.source.SourceType;
import com.valsafen.android.api.source.TypedSource;
import com.valsafen.android.api.source.ssai.StreamType;
import com.valsafen.android.api.source.ssai.VelnoDexDescription;
import com.valsafen.android.api.source.valsatec.ValsaTecAssetType;
import com.valsafen.android.api.source.valsatec.ValsaTecSource;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class JsonHelperTest {

    @Test
    public void aSourceDescriptionComesBackFromItsJsonWithItsSourceKinds() {
        SourceDescription source = new SourceDescription(Arrays.asList(
                new TypedSource("https://cdn.example/live.m3u8", SourceType.HLS, null,
                        new VelnoDexDescription(StreamType.LIVE, null), false, true, null, null, null, null),
                new ValsaTecSource.Builder("asset-1").assetType(ValsaTecAssetType.CHANNEL)
                        .parameters(Collections.singletonMap("ad", "on")).build()), null);

        String json = JsonHelper.toJsonString(source);
        // The JSON serves as the failure message; the typed source must carry the integration name
        // shown and the asset its lowercase asset type.
        assertTrue(json, json.contains("\"integration\":\"verizon-media\"") && json.contains("\"assetType\":\"channel\""));

        SourceDescription back = JsonHelper.fromJson(json, SourceDescription.class);
        assertEquals(source, back);
        // Equality is not the whole check: index 1 must come back as a ValsaTecSource and index
        // 0's SSAI part as a VelnoDexDescription.
        assertTrue(back.getSources().get(1) instanceof ValsaTecSource);
        assertTrue(back.getSources().get(0).getSsai() instanceof VelnoDexDescription);
    }
}
