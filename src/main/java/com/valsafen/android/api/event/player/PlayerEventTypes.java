/*
 * One constant per player event. Each is a PlayerEventType built from the event's name in the web
 * player and the FACTORY of the matching implementation class. ERROR, SOURCECHANGE and
 * VOLUMECHANGE also pass that class's JS_PROCESSOR_FUNC, and the rest use the two-argument
 * constructor. Unlike the track and Chromecast types, these use PlayerEventType instead of
 * EventTypeDefinition. The generic parameter of each constant fixes which event interface a
 * listener added with it receives.
 */
package com.valsafen.android.api.event.player;

import com.valsafen.android.api.event.EventType;

import app.player.event.PlayerEventType;
import app.player.event.CanPlayEventImpl;
import app.player.event.CanPlayThroughEventImpl;
import app.player.event.ContentProtectionErrorEventImpl;
import app.player.event.ContentProtectionSuccessEventImpl;
import app.player.event.DestroyEventImpl;
import app.player.event.DurationChangeEventImpl;
import app.player.event.EndedEventImpl;
import app.player.event.ErrorEventImpl;
import app.player.event.LoadStartEventImpl;
import app.player.event.LoadedDataEventImpl;
import app.player.event.LoadedMetadataEventImpl;
import app.player.event.MediaEncryptedEventImpl;
import app.player.event.NoSupportedRepresentationFoundEventImpl;
import app.player.event.PauseEventImpl;
import app.player.event.PlayEventImpl;
import app.player.event.PlayingEventImpl;
import app.player.event.PresentationModeChangeEvent;
import app.player.event.ProgressEventImpl;
import app.player.event.RateChangeEventImpl;
import app.player.event.ReadyStateChangeEventImpl;
import app.player.event.ResizeEventImpl;
import app.player.event.SeekedEventImpl;
import app.player.event.SeekingEventImpl;
import app.player.event.SegmentNotFoundEventImpl;
import app.player.event.SourceChangeEventImpl;
import app.player.event.TimeUpdateEventImpl;
import app.player.event.VolumeChangeEventImpl;
import app.player.event.WaitingEventImpl;

/**
 * The player's event types: the web player's event name, the factory building the Java event from
 * its JSON, and the script-side processor where the event needs its own.
 */
public class PlayerEventTypes {

    /**
     * The string keeps the web player's exact spelling, all lower case and without separators. A
     * renamed string no longer names the event the web player sends.
     */
    public static final EventType<CanPlayEvent> CANPLAY =
            new PlayerEventType<>("canplay", CanPlayEventImpl.FACTORY);

    public static final EventType<CanPlayThroughEvent> CANPLAYTHROUGH =
            new PlayerEventType<>("canplaythrough", CanPlayThroughEventImpl.FACTORY);

    public static final EventType<ContentProtectionErrorEvent> CONTENTPROTECTIONERROR =
            new PlayerEventType<>("contentprotectionerror", ContentProtectionErrorEventImpl.FACTORY);

    public static final EventType<ContentProtectionSuccessEvent> CONTENTPROTECTIONSUCCESS =
            new PlayerEventType<>("contentprotectionsuccess", ContentProtectionSuccessEventImpl.FACTORY);

    public static final EventType<DestroyEvent> DESTROY =
            new PlayerEventType<>("destroy", DestroyEventImpl.FACTORY);

    public static final EventType<DurationChangeEvent> DURATIONCHANGE =
            new PlayerEventType<>("durationchange", DurationChangeEventImpl.FACTORY);

    public static final EventType<EndedEvent> ENDED =
            new PlayerEventType<>("ended", EndedEventImpl.FACTORY);

    /**
     * The first of the three player events with their own script-side processor, here
     * ErrorEventImpl.JS_PROCESSOR_FUNC, passed after the factory.
     */
    public static final EventType<ErrorEvent> ERROR =
            new PlayerEventType<>("error", ErrorEventImpl.FACTORY, ErrorEventImpl.JS_PROCESSOR_FUNC);

    public static final EventType<LoadStartEvent> LOADSTART =
            new PlayerEventType<>("loadstart", LoadStartEventImpl.FACTORY);

    public static final EventType<LoadedDataEvent> LOADEDDATA =
            new PlayerEventType<>("loadeddata", LoadedDataEventImpl.FACTORY);

    public static final EventType<LoadedMetadataEvent> LOADEDMETADATA =
            new PlayerEventType<>("loadedmetadata", LoadedMetadataEventImpl.FACTORY);

    /**
     * The constant is named for the event string "encrypted", not for its type
     * MediaEncryptedEvent, and the factory comes from MediaEncryptedEventImpl.
     */
    public static final EventType<MediaEncryptedEvent> ENCRYPTED =
            new PlayerEventType<>("encrypted", MediaEncryptedEventImpl.FACTORY);

    /**
     * Constant and string are the same words run together, "nosupportedrepresentationfound", with
     * the factory of NoSupportedRepresentationFoundEventImpl.
     */
    public static final EventType<NoSupportedRepresentationFoundEvent> NOSUPPORTEDREPRESENTATIONFOUND =
            new PlayerEventType<>("nosupportedrepresentationfound", NoSupportedRepresentationFoundEventImpl.FACTORY);

    public static final EventType<PauseEvent> PAUSE =
            new PlayerEventType<>("pause", PauseEventImpl.FACTORY);

    public static final EventType<PlayEvent> PLAY =
            new PlayerEventType<>("play", PlayEventImpl.FACTORY);

    public static final EventType<PlayingEvent> PLAYING =
            new PlayerEventType<>("playing", PlayingEventImpl.FACTORY);

    /**
     * The only constant whose type is PresentationModeChange and whose factory sits on
     * PresentationModeChangeEvent rather than on an Impl class. Both names stand as the imports
     * give them.
     */
    public static final EventType<PresentationModeChange> PRESENTATIONMODECHANGE =
            new PlayerEventType<>("presentationmodechange", PresentationModeChangeEvent.FACTORY);

    public static final EventType<ProgressEvent> PROGRESS =
            new PlayerEventType<>("progress", ProgressEventImpl.FACTORY);

    public static final EventType<RateChangeEvent> RATECHANGE =
            new PlayerEventType<>("ratechange", RateChangeEventImpl.FACTORY);

    public static final EventType<ReadyStateChangeEvent> READYSTATECHANGE =
            new PlayerEventType<>("readystatechange", ReadyStateChangeEventImpl.FACTORY);

    public static final EventType<ResizeEvent> RESIZE =
            new PlayerEventType<>("resize", ResizeEventImpl.FACTORY);

    public static final EventType<SeekedEvent> SEEKED =
            new PlayerEventType<>("seeked", SeekedEventImpl.FACTORY);

    public static final EventType<SeekingEvent> SEEKING =
            new PlayerEventType<>("seeking", SeekingEventImpl.FACTORY);

    public static final EventType<SegmentNotFoundEvent> SEGMENTNOTFOUND =
            new PlayerEventType<>("segmentnotfound", SegmentNotFoundEventImpl.FACTORY);

    /**
     * Like ERROR, it passes a processor, SourceChangeEventImpl.JS_PROCESSOR_FUNC, as the third
     * argument.
     */
    public static final EventType<SourceChangeEvent> SOURCECHANGE =
            new PlayerEventType<>("sourcechange", SourceChangeEventImpl.FACTORY, SourceChangeEventImpl.JS_PROCESSOR_FUNC);

    public static final EventType<TimeUpdateEvent> TIMEUPDATE =
            new PlayerEventType<>("timeupdate", TimeUpdateEventImpl.FACTORY);

    /**
     * The last of the three events with a processor, VolumeChangeEventImpl.JS_PROCESSOR_FUNC. All
     * constants after it take only name and factory.
     */
    public static final EventType<VolumeChangeEvent> VOLUMECHANGE =
            new PlayerEventType<>("volumechange", VolumeChangeEventImpl.FACTORY, VolumeChangeEventImpl.JS_PROCESSOR_FUNC);

    public static final EventType<WaitingEvent> WAITING =
            new PlayerEventType<>("waiting", WaitingEventImpl.FACTORY);
}
