/*
 * Checks CastSessionBridge.parseMetadata, which turns a source's poster and metadata JSON into a
 * Cast MediaMetadata.
 */
package com.valsafen.android.internal.cast.chromecast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.android.gms.cast.MediaMetadata;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CastSessionBridgeTest {

    @Test
    public void sourceMetadataBecomesCastMetadata() throws Exception {
        MediaMetadata metadata = CastSessionBridge.parseMetadata(new JSONObject("{poster:'https://img.test/p.jpg',"
                + "metadata:{metadataType:'movie',title:'Vespers',releaseDate:'someday',"
                + "images:[{src:'https://img.test/a.jpg',width:320,height:180},'https://img.test/b.jpg']}}"));

        // The metadataType value of movie picks the media type.
        assertEquals(MediaMetadata.MEDIA_TYPE_MOVIE, metadata.getMediaType());
        assertEquals("Vespers", metadata.getString("title"));
        // Three images come from the poster plus two image entries: one given as an object with a
        // size and one given as a bare URL string.
        assertEquals(3, metadata.getImages().size());
        // Index 1 is the first entry of the images array, because the poster comes first.
        assertEquals(320, metadata.getImages().get(1).getWidth());
        // metadataType only picks the media type and is not copied as a field.
        assertFalse(metadata.containsKey("metadataType"));
    }
}
