// Stand-in for the video SDK's public API type com.valsafen.android.api.source.ssai.velnodex.VelnoDexLogLevelConfiguration (not served by any
// registry): only the members the tree calls.
package com.valsafen.android.api.source.ssai.velnodex;

public class VelnoDexLogLevelConfiguration {

    private boolean polling;
    private boolean id3Tags;
    private boolean parsing;
    private boolean reports;
    private boolean http;
    private boolean rawXml;

    public boolean isPollingEnabled() {
        return polling;
    }

    public boolean isId3TagsEnabled() {
        return id3Tags;
    }

    public boolean isParsingEnabled() {
        return parsing;
    }

    public boolean isReportsEnabled() {
        return reports;
    }

    public boolean isHttpEnabled() {
        return http;
    }

    public boolean isRawXmlEnabled() {
        return rawXml;
    }
}
