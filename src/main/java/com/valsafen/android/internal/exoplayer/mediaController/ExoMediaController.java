/*
 * Declares the operations a media controller offers: preparing a media source bridged to script,
 * play and pause, volume, playback rate, seeking, online or offline DRM setup, event listeners,
 * and playback state queries.
 */
package com.valsafen.android.internal.exoplayer.mediaController;

import com.valsafen.android.internal.exoplayer.jsbridge.ExoJsPlayerBridge;

public interface ExoMediaController {

  ExoJsPlayerBridge prepareMediaSource();

  void setAllEventListener(int callbackId);

  void play();

  void pause();

  void unload();

  boolean isPlaying();

  void setVolume(float volume);

  float getVolume();

  void setPlaybackRate(float playbackRate);

  long getCurrentTimeInMs();

  void seek(long timeInMs);

  void clearAllEventListener();

  void reset();

  void setDrmOnline(String keyProvider);

  void setDrmOffline(String keySetId, String keyProvider);

  boolean isEnded();

  long getDuration();
}
