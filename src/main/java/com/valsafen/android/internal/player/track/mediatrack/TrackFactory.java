/*
 * Builds audio and video track objects from the JSON the JS player reports. It first looks up the
 * track list's mirror by JS ref and returns any object already stored there. Otherwise it parses
 * metadata, the active quality, all available qualities and an optional target that may be a
 * single object or an array. The two methods follow the same steps with different parsers and
 * types. A new track is only returned: it enters the list and gains listeners when addTrack
 * receives it.
 */
package com.valsafen.android.internal.player.track.mediatrack;

import com.valsafen.android.api.player.track.mediatrack.quality.AudioQuality;
import com.valsafen.android.api.player.track.mediatrack.quality.VideoQuality;
import com.valsafen.android.internal.event.AbstractJsEventManager;
import com.valsafen.android.internal.player.track.AbstractTrackList;
import com.valsafen.android.internal.util.JavaScriptBridge;
import com.valsafen.android.internal.util.JsRefExtractor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import json.JsonArrayReader;
import json.JsonReader;
import quality.QualityParser;
import qualitylist.QualityListImpl;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrackFactory {
    public static AudioTrackImpl createAudioTrack(
            JavaScriptBridge javaScript,
            AbstractJsEventManager playerEventDispatcher,
            AbstractTrackList<AbstractMediaTrack<AudioQuality>> trackList,
            JsonReader reader
    ) {
        // Track fields are read from the nested "track" object, while the ref is extracted from
        // the outer reader.
        JSONObject track = reader.getObject("track");
        JsonReader jsReader = new JsonReader(track);
        String ref = JsRefExtractor.extractJsRef(reader);

        // A track already known for this ref is returned as is, without re-reading its fields from
        // the JSON. The cast throws ClassCastException if that ref maps to a track of another
        // type.
        AudioTrackImpl audioTrack = (AudioTrackImpl) trackList.getTrackByRef(ref);

        if(audioTrack == null) {
            // A missing "enabled" defaults to true, and optString yields an empty string when
            // "label" is absent; the other fields are read through the reader's getters.
            boolean enabled = jsReader.getJsonObject().optBoolean("enabled",true);
            String kind = jsReader.getString("kind");
            String id = jsReader.getString("id");
            int uid = jsReader.getInt("uid");
            String label = jsReader.getJsonObject().optString("label");
            String language = jsReader.getString("language");

            JSONObject activeQualityReader = jsReader.getJsonObject().optJSONObject("activeQuality");
            // The active quality is null when "activeQuality" is missing or is not a JSON object.
            AudioQuality activeQuality = activeQualityReader == null ? null : QualityParser.parseAudioQuality(activeQualityReader);

            JSONArray qualityArray = jsReader.getArray("qualities");
            List<AudioQuality> audioQualities = new ArrayList<>();

            for (int i = 0; i < qualityArray.length(); ++i) {
                // Each available quality is parsed in array order, so the list keeps the player's
                // order.
                JSONObject qualityJson = new JsonArrayReader(qualityArray).getObject(i);
                AudioQuality audioQuality = QualityParser.parseAudioQuality(qualityJson);
                audioQualities.add(audioQuality);
            }
            QualityListImpl<AudioQuality> qualities = new QualityListImpl<>(audioQualities);

            QualityListImpl<AudioQuality> targetQualities = null;
            // "targetQuality" may be a single object or an array; opt returns null for the shape
            // that does not match, so at most one of these two is non-null.
            JSONObject targetQualitiesReader = jsReader.getJsonObject().optJSONObject("targetQuality");
            JSONArray targetQualitiesArray = jsReader.getJsonObject().optJSONArray("targetQuality");

            // A single object becomes a one-element target list.
            if (targetQualitiesReader != null) {
                List<AudioQuality> targetAudioQualities = Collections.singletonList(
                        QualityParser.parseAudioQuality(targetQualitiesReader)
                );
                targetQualities = new QualityListImpl<>(targetAudioQualities);
            } else if (targetQualitiesArray != null) {
                List<AudioQuality> targetAudioQualities = new ArrayList<>();
                // Array entries that are not JSON objects are skipped. For example, [{..}, 7,
                // {..}] yields two targets, and an empty array yields an empty, non-null list.
                for (int i = 0; i < targetQualitiesArray.length(); i++) {
                    try {
                        JSONObject qualityJson = targetQualitiesArray.getJSONObject(i);
                        AudioQuality audioQuality = QualityParser.parseAudioQuality(qualityJson);
                        targetAudioQualities.add(audioQuality);
                    } catch (JSONException ignored) {
                        // entries that are not JSON objects are skipped
                    }
                }
                // When "targetQuality" is absent or has neither shape, targetQualities stays null,
                // meaning no target.
                targetQualities = new QualityListImpl<>(targetAudioQualities);
            }

            // The track is created without event processors and is not stored in the list or its
            // mirror here.
            audioTrack = new AudioTrackImpl(
                    javaScript,
                    ref,
                    playerEventDispatcher,
                    enabled,
                    kind,
                    id,
                    uid,
                    label,
                    language,
                    activeQuality,
                    qualities,
                    targetQualities
            );
        }

        return audioTrack;
    }

    /**
     * Same steps as createAudioTrack, with video quality parsing and types.
     */
    public static VideoTrackImpl createVideoTrack(
            JavaScriptBridge javaScript,
            AbstractJsEventManager playerEventDispatcher,
            AbstractTrackList<AbstractMediaTrack<VideoQuality>> trackList,
            JsonReader reader
    ) {
        JSONObject track = reader.getObject("track");
        JsonReader jsReader = new JsonReader(track);
        String ref = JsRefExtractor.extractJsRef(reader);

        // A stored track for the ref is reused without reparsing; the cast throws
        // ClassCastException if the ref belongs to a different track type.
        VideoTrackImpl videoTrack = (VideoTrackImpl) trackList.getTrackByRef(ref);
        if (videoTrack == null) {
            // "enabled" defaults to true and a missing "label" gives an empty string.
            boolean enabled = jsReader.getJsonObject().optBoolean("enabled",true);
            String kind = jsReader.getString("kind");
            String id = jsReader.getString("id");
            int uid = jsReader.getInt("uid");
            String label = jsReader.getJsonObject().optString("label");
            String language = jsReader.getString("language");

            JSONObject activeQualityReader = jsReader.getJsonObject().optJSONObject("activeQuality");
            // Null when "activeQuality" is missing or is not an object.
            VideoQuality activeQuality = activeQualityReader == null ? null : QualityParser.parseVideoQuality(activeQualityReader);

            JSONArray qualityArray = jsReader.getArray("qualities");
            List<VideoQuality> videoQualities = new ArrayList<>();

            for (int i = 0; i < qualityArray.length(); ++i) {
                JSONObject qualityJson = new JsonArrayReader(qualityArray).getObject(i);
                VideoQuality videoQuality = QualityParser.parseVideoQuality(qualityJson);
                videoQualities.add(videoQuality);
            }
            QualityListImpl<VideoQuality> qualities = new QualityListImpl<>(videoQualities);

            QualityListImpl<VideoQuality> targetQualities = null;
            JSONObject targetQualitiesReader = jsReader.getJsonObject().optJSONObject("targetQuality");
            JSONArray targetQualitiesArray = jsReader.getJsonObject().optJSONArray("targetQuality");

            // A single target object gives one entry; an array keeps only its object entries; any
            // other value leaves the target null.
            if (targetQualitiesReader != null) {
                List<VideoQuality> targetVideoQualities = Collections.singletonList(
                        QualityParser.parseVideoQuality(targetQualitiesReader)
                );
                targetQualities = new QualityListImpl<>(targetVideoQualities);
            } else if (targetQualitiesArray != null) {
                List<VideoQuality> targetVideoQualities = new ArrayList<>();
                for (int i = 0; i < targetQualitiesArray.length(); i++) {
                    try {
                        JSONObject qualityJson = targetQualitiesArray.getJSONObject(i);
                        VideoQuality videoQuality = QualityParser.parseVideoQuality(qualityJson);
                        targetVideoQualities.add(videoQuality);
                    } catch (JSONException ignored) {
                        // entries that are not JSON objects are skipped
                    }
                }
                targetQualities = new QualityListImpl<>(targetVideoQualities);
            }

            // The new track is returned unregistered; it gains listeners when the list's addTrack
            // receives it.
            videoTrack = new VideoTrackImpl(
                    javaScript,
                    ref,
                    playerEventDispatcher,
                    enabled,
                    kind,
                    id,
                    uid,
                    label,
                    language,
                    activeQuality,
                    qualities,
                    targetQualities
            );
        }

        return videoTrack;
    }
}
