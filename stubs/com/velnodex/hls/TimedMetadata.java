// Stand-in for the renamed third-party VelnoDex SSAI SDK type com.velnodex.hls.TimedMetadata
// (not served by any registry): the ID3 tracking tags of a live stream, as the tree builds them.
package com.velnodex.hls;

public class TimedMetadata {
    private final String mediaId;
    private final String segmentNumber;
    private final String type;
    private final String segmentDuration;
    private final float offset;

    private TimedMetadata(String mediaId, String segmentNumber, String type, String segmentDuration, float offset) {
        this.mediaId = mediaId;
        this.segmentNumber = segmentNumber;
        this.type = type;
        this.segmentDuration = segmentDuration;
        this.offset = offset;
    }

    /** From the YMID, YSEQ, YTYP and YDUR tags. */
    public static TimedMetadata createFromId3Tags(String mediaId, String segmentNumber, String type, String segmentDuration) {
        return new TimedMetadata(mediaId, segmentNumber, type, segmentDuration, 0.0f);
    }

    /** From the YPRG tag and an offset. */
    public static TimedMetadata createFromId3Tags(String programme, float offset) {
        return new TimedMetadata(programme, null, null, null, offset);
    }

    public String getMediaId() {
        return mediaId;
    }
}
