/*
 * Exposes a ValueSource of Position values through getTracks.
 */
package app.ui.animation;

import app.data.ValueSource;
import app.model.Position;

public interface TrackProvider {
    ValueSource<Position> getTracks();
}
