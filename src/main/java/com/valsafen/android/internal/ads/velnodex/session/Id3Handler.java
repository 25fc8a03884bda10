/*
 * Turns cues on metadata text tracks into TimedMetadata and pushes them to the metadata source it
 * was given. start subscribes to the track list's add and remove events, and each added metadata
 * track gets an ExitCueHandler registered for its exit-cue events. Those handlers are kept in
 * exitCueEventProcessors so remove and stop can detach them. When a cue exits, updateCueMetadata
 * collects the parsed params of the cues after it that share its end time, builds tags and
 * notifies the source. Grouped cues other than the exiting one go into markedCues, so their own
 * later exit is skipped once and then forgotten.
 */
package com.valsafen.android.internal.ads.velnodex.session;

import android.util.Pair;

import com.google.gson.JsonSyntaxException;
import com.valsafen.android.api.event.track.texttrack.ExitCueEvent;
import com.valsafen.android.api.event.track.texttrack.TextTrackEventTypes;
import com.valsafen.android.api.event.track.texttrack.list.AddTrackEvent;
import com.valsafen.android.api.event.track.texttrack.list.RemoveTrackEvent;
import com.valsafen.android.api.event.track.texttrack.list.TextTrackListEventTypes;
import com.valsafen.android.api.player.track.texttrack.TextTrack;
import com.valsafen.android.api.player.track.texttrack.TextTrackKind;
import com.valsafen.android.api.player.track.texttrack.cue.TextTrackCue;
import com.valsafen.android.api.util.SimpleList;
import com.valsafen.android.internal.ads.velnodex.VelnoDexTrackingParam;
import com.valsafen.android.internal.ads.velnodex.VelnoDexTrackingParam.VelnoDexTrackingKey;
import com.valsafen.android.internal.event.EventProcessor;
import com.valsafen.android.internal.player.texttrack.TextTrackImpl;
import com.valsafen.android.internal.player.track.AbstractTrack;
import app.track.text.TextTrackListImpl;
import json.JsonReader;
import json.serializer.JsonHelper;
import com.velnodex.hls.TimedMetadata;
import com.velnodex.util.event.EventSourceImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class Id3Handler {

    private final TextTrackListImpl textTrackList;
    private final EventSourceImpl<TimedMetadata> metadataSource;
    /**
     * Shared across all tracks; an entry is added when a cue is folded into a published group and
     * removed when that cue's own exit arrives.
     */
    private List<TextTrackCue> markedCues = new ArrayList<>();
    private String TAG = Id3Handler.class.getSimpleName();
    /**
     * Keyed by track so the exact processor instance passed to addEventProcessor can later be
     * passed to removeEventProcessor.
     */
    private final Map<TextTrackImpl, EventProcessor<ExitCueEvent>> exitCueEventProcessors = new HashMap<>();

    public Id3Handler(TextTrackListImpl textTrackList, EventSourceImpl<TimedMetadata> metadataSource) {
        this.textTrackList = textTrackList;
        this.metadataSource = metadataSource;
    }

    /**
     * Exit-cue handlers are created only in response to ADDTRACK events dispatched after this
     * call.
     */
    void start() {
        textTrackList.getPlayerEventDispatcher().addEventProcessor(textTrackList, TextTrackListEventTypes.ADDTRACK, addTrackEventProcessor);
        textTrackList.getPlayerEventDispatcher().addEventProcessor(textTrackList, TextTrackListEventTypes.REMOVETRACK, removeTrackEventProcessor);
    }

    /**
     * Clearing markedCues means cues consumed before a stop are treated as new after the next
     * start. The exit-cue handlers of the tracks still present are detached.
     */
    void stop() {
        markedCues.clear();
        // Each handler is removed from its own track's dispatcher with the same instance that was
        // registered.
        for (Map.Entry<TextTrackImpl, EventProcessor<ExitCueEvent>> e : exitCueEventProcessors.entrySet()) {
            e.getKey().getPlayerEventDispatcher().removeEventProcessor(e.getKey(), TextTrackEventTypes.EXITCUE, e.getValue());
        }
        exitCueEventProcessors.clear();
        textTrackList.getPlayerEventDispatcher().removeEventProcessor(textTrackList, TextTrackListEventTypes.ADDTRACK, addTrackEventProcessor);
        textTrackList.getPlayerEventDispatcher().removeEventProcessor(textTrackList, TextTrackListEventTypes.REMOVETRACK, removeTrackEventProcessor);
    }


    /**
     * Only metadata-kind tracks get an exit-cue handler, kept per track.
     */
    private EventProcessor<AddTrackEvent> addTrackEventProcessor = new EventProcessor<AddTrackEvent>() {
        @Override
        public void handle(AddTrackEvent event, JsonReader context) {
            // The kind string is compared against the METADATA type, so tracks of any other kind
            // get no handler.
            if (event.getTrack().getKind().equals(TextTrackKind.METADATA.getType())) {
                if (event.getTrack() != null) {
                    // The cast requires the list to hold TextTrackImpl tracks; any other track
                    // implementation would throw ClassCastException here.
                    TextTrackImpl textTrack = (TextTrackImpl) event.getTrack();
                    EventProcessor<ExitCueEvent> exitCueEventProcessor = new ExitCueHandler(Id3Handler.this, textTrack);
                    // Stored so the REMOVETRACK handler and stop can detach this exact instance.
                    exitCueEventProcessors.put(textTrack, exitCueEventProcessor);
                    textTrack.getPlayerEventDispatcher().addEventProcessor(textTrack, TextTrackEventTypes.EXITCUE, exitCueEventProcessor);
                }
            }
        }
    };


    /**
     * Mirrors the add handler: takes the track's exit-cue handler out of the map and detaches it,
     * leaving a track with no stored handler alone.
     */
    private EventProcessor<RemoveTrackEvent> removeTrackEventProcessor = new EventProcessor<RemoveTrackEvent>() {
        @Override
        public void handle(RemoveTrackEvent event, JsonReader context) {
            if (event.getTrack().getKind().equals(TextTrackKind.METADATA.getType())) {
                if (event.getTrack() != null) {
                    AbstractTrack textTrack = (TextTrackImpl) event.getTrack();
                    EventProcessor<ExitCueEvent> exitCueEventProcessor = exitCueEventProcessors.remove(textTrack);
                    if (exitCueEventProcessor != null) {
                        textTrack.getPlayerEventDispatcher().removeEventProcessor(textTrack, TextTrackEventTypes.EXITCUE, exitCueEventProcessor);
                    }
                }
            }
        }
    };


    /**
     * Takes the content field of the cue's content object as a string and deserialises it with
     * JsonHelper. A cue without content, a JSON syntax error or a JSONException while reading the
     * field all yield null.
     */
    private VelnoDexTrackingParam parseCueContent(TextTrackCue cue) {
        if (cue.getContent() != null) {
            try {
                return JsonHelper.fromJson(cue.getContent().get("content").toString(), VelnoDexTrackingParam.class);
            } catch (JsonSyntaxException | JSONException ignored) {
            }
        }
        return null;
    }

    /**
     * Returns the param registered under the given key, or null when no cue in the group supplied
     * that key.
     */
    private VelnoDexTrackingParam findCueValue(VelnoDexTrackingKey param, Map<VelnoDexTrackingKey, Pair<VelnoDexTrackingParam, TextTrackCue>> registeredValues) {
        Pair<VelnoDexTrackingParam, TextTrackCue> label = registeredValues.get(param);
        return label != null ? label.first : null;
    }

    /**
     * Runs for every exit-cue event of a metadata track. A cue found in markedCues was already
     * consumed by an earlier group, so it is only unmarked and nothing is published.
     */
    static void updateCueMetadata(Id3Handler id3Handler, TextTrack track, TextTrackCue cue) {
        boolean isCueMarked = cue != null && id3Handler.markedCues.contains(cue);
        if (!isCueMarked) {

            // Keyed by tracking key, so if two cues in the group carry the same key the later one
            // overwrites the earlier.
            HashMap<VelnoDexTrackingKey, Pair<VelnoDexTrackingParam, TextTrackCue>> registeredValues = new HashMap<>();

            // Register the metadata first label
            if (cue != null && track != null && track.getCues() != null) {

                // Cues of one group are recognised by sharing the exiting cue's end time.
                double curEndTime = cue.getEndTime();
                SimpleList trackCues = track.getCues();
                VelnoDexTrackingParam firstParam = id3Handler.parseCueContent(cue);
                boolean found = false;
                // Walks the track's cue list: first finds the exiting cue by id, then examines
                // only the cues after it.
                for (int i = 0; i < trackCues.length(); i++) {
                    TextTrackCue nextCue = (TextTrackCue) trackCues.getItem(i);
                    if (!found) {
                        // Matching by id locates the exiting cue's position in the track's list;
                        // the stored pair uses the list's cue object.
                        if (nextCue.getId().equals(cue.getId())) {
                            // Register the first cue value
                            if (firstParam != null) {
                                registeredValues.put(firstParam.getId(), new Pair<>(firstParam, nextCue));
                            }
                            found = true;
                        }
                    } else {
                        VelnoDexTrackingParam nextParam = id3Handler.parseCueContent(nextCue);
                        // Equality within 0.0001 tolerates floating error: end times 12.50000 and
                        // 12.50004 differ by 0.00004 and count as one group, while 12.5 and 12.6
                        // do not.
                        boolean stillMetadata = Math.abs(nextCue.getEndTime() - curEndTime) < 0.0001;
                        // Cues with another end time or unparseable content are skipped without
                        // ending the scan, so the loop runs to the end of the list unless the
                        // break below is reached.
                        if (stillMetadata && nextParam != null) {
                            // The first key showing up again starts a new group of tags, so stop there
                            if (!(firstParam != null && firstParam.getId() == nextParam.getId())) {
                                registeredValues.put(nextParam.getId(), new Pair<>(nextParam, nextCue));
                            } else {
                                break;
                            }
                        }
                    }
                }
            }

            TimedMetadata tags = null;

            // Register the value of all different labels and build the metadata
            VelnoDexTrackingParam yPrgParam = id3Handler.findCueValue(VelnoDexTrackingKey.YPRG, registeredValues);
            VelnoDexTrackingParam ymidParam = id3Handler.findCueValue(VelnoDexTrackingKey.YMID, registeredValues);
            VelnoDexTrackingParam yseqParam = id3Handler.findCueValue(VelnoDexTrackingKey.YSEQ, registeredValues);
            VelnoDexTrackingParam ytypParam = id3Handler.findCueValue(VelnoDexTrackingKey.YTYP, registeredValues);
            VelnoDexTrackingParam ydurParam = id3Handler.findCueValue(VelnoDexTrackingKey.YDUR, registeredValues);

            // A full set of YMID, YSEQ, YTYP and YDUR takes precedence; otherwise YPRG alone is
            // used with 0.0f as the second argument. For example, a group with YMID, YSEQ and YTYP
            // but no YDUR falls back to YPRG, and publishes nothing if YPRG is absent too.
            if (ymidParam != null && yseqParam != null && ytypParam != null && ydurParam != null) {
                tags = TimedMetadata.createFromId3Tags(ymidParam.getText(), yseqParam.getText(), ytypParam.getText(), ydurParam.getText());
            } else if (yPrgParam != null) {
                tags = TimedMetadata.createFromId3Tags(yPrgParam.getText(), 0.0f);
            }

            // When no tags are built nothing is marked, so each grouped cue's own exit will run
            // this scan again.
            if (tags != null) {
                // Publish the collected metadata
                id3Handler.metadataSource.notify(tags);

                // Cue processed
                for (Map.Entry<VelnoDexTrackingParam.VelnoDexTrackingKey, Pair<VelnoDexTrackingParam, TextTrackCue>> e : registeredValues.entrySet()) {
                    // Example: exiting cue A groups with B and C, the tags are published, B and C
                    // are marked, and when B and C exit later they are only removed from
                    // markedCues.
                    TextTrackCue ended = e.getValue().second;
                    // The cue that started the group has had its exit handled here.
                    if (ended != null && ended != cue) {
                        id3Handler.markedCues.add(ended);
                    }
                }
            }
        } else {
            // The mark is consumed by this exit, so a further exit of the same cue would be
            // processed as new.
            if (cue != null) id3Handler.markedCues.remove(cue);
        }
    }

    /**
     * Base for exit-cue processors bound to one track; being an inner class, each instance is tied
     * to the Id3Handler that created it.
     */
    abstract class TrackCueProcessor implements EventProcessor<ExitCueEvent> {

        protected final TextTrack track;

        TrackCueProcessor(TextTrack track) {
            this.track = track;
        }
    }

}
