package cuelist;

import com.valsafen.android.api.player.track.texttrack.cue.TextTrackCue;
import com.valsafen.android.api.player.track.texttrack.cue.TextTrackCueList;
import com.valsafen.android.internal.player.texttrack.cue.TextTrackCueImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The cues (or active cues) of a text track. Cues sent back by the web player are parsed as plain
 * cues, so lookups match on id and times, whatever the cue class (TTML, date range).
 */
public class TextTrackCueListImpl implements TextTrackCueList {

    private final List<TextTrackCueImpl> cues;

    public TextTrackCueListImpl(List<TextTrackCueImpl> cues) {
        this.cues = new ArrayList<>(cues);
    }

    @Override
    public int length() {
        return cues.size();
    }

    @Override
    public TextTrackCue getItem(int index) {
        return cues.get(index);
    }

    @Override
    public Iterator<TextTrackCue> iterator() {
        return new ArrayList<TextTrackCue>(cues).iterator();
    }

    /** The stored cues matching the given ones, in the given order; unknown ones are left out. */
    public List<TextTrackCueImpl> findCues(List<TextTrackCue> wanted) {
        List<TextTrackCueImpl> found = new ArrayList<>();
        for (TextTrackCue cue : wanted) {
            TextTrackCueImpl stored = find(cue);
            if (stored != null) {
                found.add(stored);
            }
        }
        return found;
    }

    public void setCues(List<TextTrackCueImpl> newCues) {
        cues.clear();
        cues.addAll(newCues);
    }

    public void addCue(TextTrackCueImpl cue) {
        cues.add(cue);
    }

    public void removeCue(TextTrackCue cue) {
        TextTrackCueImpl stored = find(cue);
        if (stored != null) {
            cues.remove(stored);
            stored.reset();
        }
    }

    public void reset() {
        for (TextTrackCueImpl cue : cues) {
            cue.reset();
        }
        cues.clear();
    }

    private TextTrackCueImpl find(TextTrackCue cue) {
        for (TextTrackCueImpl stored : cues) {
            if (stored.getId().equals(cue.getId())
                    && stored.getStartTime() == cue.getStartTime()
                    && stored.getEndTime() == cue.getEndTime()) {
                return stored;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "TextTrackCueListImpl{cues=" + cues + '}';
    }
}
