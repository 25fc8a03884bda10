package quality;

import com.valsafen.android.api.player.track.mediatrack.quality.Quality;

/**
 * A quality of a media track as the web player lists it; the web player knows it by its id.
 */
public class QualityItem implements Quality {

    private final int id;

    public QualityItem(int id) {
        this.id = id;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{id=" + id + '}';
    }
}
