// Stand-in for the renamed third-party VelnoDex SSAI SDK type
// com.velnodex.android.hls.analytic.AnalyticEventListener (not served by any registry): the
// tree's listener defines none of its callbacks, so none are declared here.
package com.velnodex.android.hls.analytic;

public interface AnalyticEventListener {
}
