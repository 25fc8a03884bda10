// Stand-in for the video SDK's public API type com.valsafen.android.api.player.Player (no registry
// serves the SDK): the player facade as PlayerImpl implements it. Setters send the change to the
// web player; getters answer from the state its events keep.
package com.valsafen.android.api.player;

import com.valsafen.android.api.abr.Abr;
import com.valsafen.android.api.ads.Ads;
import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.EventListener;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.player.PlayerEvent;
import com.valsafen.android.api.metrics.Metrics;
import com.valsafen.android.api.player.track.mediatrack.MediaTrackList;
import com.valsafen.android.api.player.track.texttrack.TextTrackList;
import com.valsafen.android.api.source.SourceDescription;
import com.valsafen.android.api.timerange.TimeRanges;
import com.valsafen.android.api.valsatec.ValsaTec;
import com.valsafen.android.api.velnodex.Velnodex;
import com.valsafen.android.api.vr.VR;

import java.util.Date;

public interface Player extends EventDispatcher<PlayerEvent> {

    void pause();

    void play();

    void requestMetrics(RequestCallback<Metrics> callback);

    void setAutoplay(boolean autoplay);

    void setCurrentProgramDateTime(Date currentProgramDateTime);

    void setCurrentTime(double currentTime);

    void setMuted(boolean muted);

    void setPlaybackRate(double playbackRate);

    void setPreload(PreloadType preload);

    void setSource(SourceDescription source);

    void setSrc(String src);

    void setVolume(double volume);

    void stop();

    void pause(DoneCallback callback);

    void play(DoneCallback callback);

    void setAutoplay(boolean autoplay, DoneCallback callback);

    void setCurrentProgramDateTime(Date currentProgramDateTime, DoneCallback callback);

    void setCurrentTime(double currentTime, DoneCallback callback);

    void setMuted(boolean muted, DoneCallback callback);

    void setPlaybackRate(double playbackRate, DoneCallback callback);

    void setPreload(PreloadType preload, DoneCallback callback);

    void setSource(SourceDescription source, DoneCallback callback);

    void setSrc(String src, DoneCallback callback);

    void setVolume(double volume, DoneCallback callback);

    void stop(DoneCallback callback);

    <T extends PlayerEvent> void addEventListener(EventType<T> type, EventListener<? super T> listener);

    Abr getAbr();

    Ads getAds();

    MediaTrackList getAudioTracks();

    double getDuration();

    String getError();

    Metrics getMetrics();

    double getPlaybackRate();

    PreloadType getPreload();

    ReadyState getReadyState();

    SourceDescription getSource();

    String getSrc();

    TextTrackList getTextTracks();

    VR getVR();

    ValsaTec getValsaTec();

    MediaTrackList getVideoTracks();

    double getVolume();

    Velnodex getVelnodex();

    boolean isAutoplay();

    boolean isEnded();

    boolean isMuted();

    boolean isPaused();

    boolean isSeeking();

    <T extends PlayerEvent> void removeEventListener(EventType<T> type, EventListener<? super T> listener);

    void requestBuffered(RequestCallback<TimeRanges> callback);

    void requestCurrentProgramDateTime(RequestCallback<Date> callback);

    void requestCurrentTime(RequestCallback<Double> callback);

    void requestPlayed(RequestCallback<TimeRanges> callback);

    void requestSeekable(RequestCallback<TimeRanges> callback);

    void requestVideoHeight(RequestCallback<Integer> callback);

    void requestVideoWidth(RequestCallback<Integer> callback);

}
