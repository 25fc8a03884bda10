/*
 * Builds a quality-changed event that carries a list of qualities instead of one. The first entry
 * of the list is the single quality the base event reports, and getQualities wraps the whole list.
 * Subclasses use parseQualities to turn event JSON into that list: it looks up each quality by id
 * on the media track that dispatched the event, and the result goes to the constructor.
 */
package com.valsafen.android.internal.event.quality;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.track.mediatrack.AbstractTargetQualityChangedEvent;
import com.valsafen.android.api.player.track.mediatrack.quality.Quality;
import com.valsafen.android.api.player.track.mediatrack.quality.QualityList;
import com.valsafen.android.internal.event.quality.audio.AbstractQualityChangedEvent;
import com.valsafen.android.internal.player.track.mediatrack.AbstractMediaTrack;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import json.JsonArrayReader;
import json.JsonReader;
import qualitylist.QualityListImpl;

import org.json.JSONException;
import org.json.JSONObject;

public class MultiQualityChangedEvent<Q extends Quality> extends AbstractQualityChangedEvent<Q, AbstractTargetQualityChangedEvent<Q>> implements AbstractTargetQualityChangedEvent<Q> {

    protected List<Q> qualities;

    protected MultiQualityChangedEvent(EventType<AbstractTargetQualityChangedEvent<Q>> type, Date timestamp, List<Q> qualities) {
        // An empty list gives a null single quality. The list itself must not be null, because
        // size() is called on it.
        super(type, timestamp, qualities.size() > 0 ? qualities.get(0): null);
        this.qualities = qualities;
    }

    @Override
    public QualityList<Q> getQualities() {
        // Each call builds a new QualityListImpl over the qualities field.
        return new QualityListImpl<>(qualities);
    }

    protected static <Q extends Quality> List<Q> parseQualities(JSONObject jsonObject, AbstractMediaTrack<Q> mediaTrack) {
        JsonReader jsonMain = new JsonReader(jsonObject);
        JsonArrayReader jsonQualities = new JsonArrayReader(jsonMain.getArray("qualities"));
        List<Q> list = new ArrayList<>();
        for (int i = 0; i < jsonQualities.length(); i++) {
            try {
                // An entry that raises JSONException when read is skipped, so the list can be
                // shorter than the JSON array. For example, three entries of which the second
                // fails give a list of two.
                int qualityId = jsonQualities.getObject(i).getInt("id");
                list.add(mediaTrack.getQualityById(qualityId));
            } catch (JSONException ignored) {
            }
        }
        return list;
    }

}
