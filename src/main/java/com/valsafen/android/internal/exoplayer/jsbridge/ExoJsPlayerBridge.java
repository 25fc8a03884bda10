/*
 * Lets page script feed media into ExoPlayer. The add methods turn JSON format lists into a
 * TrackGroup, register a TrackWrapper for it with the shared media source, and return a source
 * buffer that script appends segments to. prepare attaches the media source to the player and
 * tells script, through the callback handler, once sample streams are initialised. endOfStream and
 * unload reach every buffer created so far. Two flags are kept: prepared is set by the first
 * prepare and ended by endOfStream, and unload resets neither.
 */
package com.valsafen.android.internal.exoplayer.jsbridge;

import android.webkit.JavascriptInterface;

import com.valsafen.android.internal.exoplayer.AudioFormatBuilder;
import com.valsafen.android.internal.exoplayer.TheoCallbackHandler;
import com.valsafen.android.internal.exoplayer.TheoExoPlayer;
import com.valsafen.android.internal.exoplayer.TheoMediaSource;
import com.valsafen.android.internal.exoplayer.TrackWrapper;
import com.valsafen.android.internal.exoplayer.VideoFormatDescriptor;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;

import java.util.ArrayList;
import java.util.List;

import callback.CallbackHandler;
import json.serializer.JsonHelper;

/**
 * The logic-class that represents a single-player instance, exposed to JavaScript.
 */

public class ExoJsPlayerBridge {

  private TheoExoPlayer theoExoPlayer;
  private TheoMediaSource mediaSource;
  /**
   * Every buffer created by the add methods, in creation order, so endOfStream and unload can
   * reach them all; unload empties it.
   */
  private List<ExoJsSourceBuffer> exoJsSourceBufferList;
  private boolean ended;
  private boolean prepared;
  /**
   * Runs script callbacks by the id that script passes to prepare and retryMediaSource.
   */
  private CallbackHandler exoJSCallbackHandler;

  public ExoJsPlayerBridge(TheoExoPlayer theoExoPlayer, TheoMediaSource mediaSource,
                           CallbackHandler exoJSCallbackHandler) {
    this.theoExoPlayer = theoExoPlayer;
    this.mediaSource = mediaSource;
    this.exoJSCallbackHandler = exoJSCallbackHandler;
    this.exoJsSourceBufferList = new ArrayList<>();
  }

  @JavascriptInterface
  public ExoJsSourceBuffer addAudioSourceBuffer(String trackId,
                                                String additionalFormats) {
    // additionalFormats is a JSON array. Each element becomes one audio Format that shares this
    // track id, and together they form a single TrackGroup, so an array of three gives one group
    // with three formats.
    AudioFormatBuilder[] audioFormatBuilders =
      JsonHelper.fromJson(additionalFormats, AudioFormatBuilder[].class);
    Format[] formats = new Format[audioFormatBuilders.length];
    for (int i = 0; i < audioFormatBuilders.length; i++) {
      formats[i] = audioFormatBuilders[i].createAudioFormat(trackId);
    }
    TrackGroup trackGroup = new TrackGroup(formats);
    TrackWrapper trackWrapper = new TrackWrapper(
      trackId,
      C.TRACK_TYPE_AUDIO,
      trackGroup,
      theoExoPlayer.getTrackSelector());
    ExoJsSourceBuffer exoJsSourceBuffer = new ExoJsSourceBuffer(trackWrapper,
                                                                mediaSource);
    // The same wrapper is held both by the media source and by the returned buffer.
    mediaSource.addTrackWrapper(trackWrapper);
    exoJsSourceBufferList.add(exoJsSourceBuffer);
    return exoJsSourceBuffer;
  }

  @JavascriptInterface
  public ExoJsSourceBuffer addVideoSourceBuffer(String trackId,
                                                String additionalFormats) {
    // Same steps as the audio path, but with VideoFormatDescriptor entries and the video track
    // type.
    VideoFormatDescriptor[] videoFormatDescriptors =
      JsonHelper.fromJson(additionalFormats,
                                  VideoFormatDescriptor[].class);
    Format[] formats = new Format[videoFormatDescriptors.length];
    for (int i = 0; i < videoFormatDescriptors.length; i++) {
      formats[i] = videoFormatDescriptors[i].createFormat(trackId);
    }
    TrackGroup trackGroup = new TrackGroup(formats);
    TrackWrapper trackWrapper = new TrackWrapper(trackId,
                                                 C.TRACK_TYPE_VIDEO,
                                                 trackGroup,
                                                 theoExoPlayer.getTrackSelector());
    ExoJsSourceBuffer exoJsSourceBuffer = new ExoJsSourceBuffer(trackWrapper,
                                                                mediaSource);
    mediaSource.addTrackWrapper(trackWrapper);
    exoJsSourceBufferList.add(exoJsSourceBuffer);
    return exoJsSourceBuffer;
  }

  @JavascriptInterface
  public void endOfStream(long durationInUs) {
    // The duration is set before the buffers end their streams, and each buffer then asks the
    // media source to continue loading.
    mediaSource.setDuration(durationInUs);
    for (ExoJsSourceBuffer sourceBuffer : exoJsSourceBufferList) {
      sourceBuffer.endOfStream();
    }
    ended = true;
  }

  @JavascriptInterface
  public void prepare(long durationInUs, int callbackId) {
    // Each call installs a new callback on the media source. When it fires, the script callback
    // runs first and the duration is applied after it.
    mediaSource.setTrackSelectedCallback(new TheoCallbackHandler() {

      @Override
      public void onSampleStreamsInitialised() {
        exoJSCallbackHandler.invokeCallback(callbackId);
        mediaSource.setDuration(durationInUs);
      }
    });
    // Only the first call sets the media source (keeping the position) and prepares the player.
    // Later calls just invalidate the track selector so newly added tracks are picked up.
    if (!prepared) {
      theoExoPlayer.setMediaSource(mediaSource, false);
      theoExoPlayer.prepare();
      prepared = true;
    } else {
      theoExoPlayer.getTrackSelector().invalidateSelection();
    }
  }

  /**
   * Sets the media source again, keeping the position, and prepares; the prepared flag is left
   * alone. Its callback does not set a duration.
   */
  @JavascriptInterface
  public void retryMediaSource(int callbackId) {
    mediaSource.setTrackSelectedCallback(new TheoCallbackHandler() {

      @Override
      public void onSampleStreamsInitialised() {
        exoJSCallbackHandler.invokeCallback(callbackId);
      }
    });
    theoExoPlayer.setMediaSource(mediaSource, false);
    theoExoPlayer.prepare();
  }

  @JavascriptInterface
  public void unload() {
    // The media source is released before the buffers' tracks, and the list is cleared so that
    // later endOfStream calls no longer reach the unloaded buffers.
    mediaSource.release();
    for (ExoJsSourceBuffer sourceBuffer : exoJsSourceBufferList) {
      sourceBuffer.unload();
    }
    exoJsSourceBufferList.clear();
  }

  /**
   * True from the first endOfStream onward.
   */
  @JavascriptInterface
  public boolean isEnded() {
    return ended;
  }
}
