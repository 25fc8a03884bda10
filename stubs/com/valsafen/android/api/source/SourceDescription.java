// Stand-in for the video SDK's public API type com.valsafen.android.api.source.SourceDescription (not served by any
// registry): only the members the tree calls, with the
// fields the SDK serialises to the web player as JSON.
package com.valsafen.android.api.source;

import com.valsafen.android.api.source.analytics.AnalyticsDescription;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class SourceDescription {

    private final List<TypedSource> sources;
    private final List<AnalyticsDescription> analytics;

    /** One source playing this URL, with no analytics; null gives no sources. */
    public SourceDescription(String src) {
        this(src == null ? null : Collections.singletonList(
                new TypedSource(src, null, null, null, false, true, null, null, null, null)),
                Collections.<AnalyticsDescription>emptyList());
    }

    public SourceDescription(List<TypedSource> sources, List<AnalyticsDescription> analytics) {
        this.sources = sources;
        this.analytics = analytics;
    }

    public List<TypedSource> getSources() {
        return sources;
    }

    public List<AnalyticsDescription> getAnalytics() {
        return analytics;
    }

    /** A copy of the description with the given sources. */
    public static SourceDescription replaceSources(SourceDescription sd, List<TypedSource> sources) {
        return new SourceDescription(new ArrayList<>(sources), sd.getAnalytics());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SourceDescription that = (SourceDescription) o;
        return Objects.equals(sources, that.sources) && Objects.equals(analytics, that.analytics);
    }

    @Override
    public int hashCode() {
        return Objects.hash(sources, analytics);
    }
}
