/*
 * Track provider that also exposes a ValueSource of String labels.
 */
package app.ui.animation;

import app.data.ValueSource;

public interface LabelledOverlay extends TrackProvider {
    ValueSource<String> getLabels();
}
