package qualitylist;

import com.valsafen.android.api.player.track.mediatrack.quality.Quality;
import com.valsafen.android.api.player.track.mediatrack.quality.QualityList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import quality.QualityItem;

/**
 * The qualities of a media track. Not a java.util.List, so the List and QualityList overloads of
 * MediaTrack.setTargetQualities stay apart.
 */
public class QualityListImpl<Q extends Quality> implements QualityList<Q> {

    private final List<Q> qualities;

    public QualityListImpl(List<Q> qualities) {
        this.qualities = new ArrayList<>(qualities);
    }

    @Override
    public int length() {
        return qualities.size();
    }

    @Override
    public Q getItem(int index) {
        return qualities.get(index);
    }

    @Override
    public Iterator<Q> iterator() {
        return new ArrayList<>(qualities).iterator();
    }

    /** This list's item with the given quality's id, or null when the list has none. */
    public QualityItem findItem(Q quality) {
        for (Q item : qualities) {
            if (item.getId() == quality.getId()) {
                return (QualityItem) item;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "QualityListImpl{qualities=" + qualities + '}';
    }
}
