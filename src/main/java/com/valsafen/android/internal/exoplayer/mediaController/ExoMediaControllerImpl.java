package com.valsafen.android.internal.exoplayer.mediaController;

import android.content.Context;
import android.util.Base64;

import com.google.android.exoplayer2.Player;
import com.valsafen.android.internal.exoplayer.TheoChunkSource;
import com.valsafen.android.internal.exoplayer.TheoDataSource;
import com.valsafen.android.internal.exoplayer.TheoDrmSessionManager;
import com.valsafen.android.internal.exoplayer.TheoExoPlayer;
import com.valsafen.android.internal.exoplayer.TheoMediaSource;
import com.valsafen.android.internal.exoplayer.TheoTrackSelector;
import com.valsafen.android.internal.exoplayer.jsbridge.ExoJsPlayerBridge;
import com.valsafen.android.internal.util.JavaScriptBridge;

import callback.CallbackHandler;

/**
 * Drives one ExoPlayer whose media the web player appends through the bridge. Callbacks and
 * player events go back to the web player through its callback handlers.
 */
public class ExoMediaControllerImpl implements ExoMediaController {

  private static final String EXO_JS_CALLBACK_HANDLER = "exoJSCallbackHandler";
  private static final String EXO_JS_LISTENER_HANDLER = "exoJSListenerHandler";

  private final Context context;
  private final CallbackHandler exoJSCallbackHandler;
  private final CallbackHandler exoJSListenerHandler;
  private TheoDrmSessionManager drmSessionManager;
  private TheoExoPlayer theoExoPlayer;
  private ExoJsPlayerBridge exoJsPlayerBridge;
  private Player.Listener allEventListener;

  public ExoMediaControllerImpl(Context context, JavaScriptBridge javaScript) {
    this.context = context;
    this.exoJSCallbackHandler = new CallbackHandler(javaScript, EXO_JS_CALLBACK_HANDLER);
    this.exoJSListenerHandler = new CallbackHandler(javaScript, EXO_JS_LISTENER_HANDLER);
  }

  /**
   * Creates the player, its DRM session manager and its media source; the web player appends media
   * through the bridge.
   */
  @Override
  public ExoJsPlayerBridge prepareMediaSource() {
    drmSessionManager = new TheoDrmSessionManager();
    theoExoPlayer = new TheoExoPlayer(context, new TheoTrackSelector(), drmSessionManager);
    TheoMediaSource mediaSource = new TheoMediaSource(
      new TheoChunkSource.ChunkSourceFactory(new TheoDataSource.DataSourceFactory()), drmSessionManager);
    exoJsPlayerBridge = new ExoJsPlayerBridge(theoExoPlayer, mediaSource, exoJSCallbackHandler);
    return exoJsPlayerBridge;
  }

  /**
   * Each player event is sent to the web player's callback with this id, as the event's ExoPlayer
   * constant (Player.EVENT_*).
   */
  @Override
  public void setAllEventListener(int callbackId) {
    clearAllEventListener();
    allEventListener = new Player.Listener() {
      @Override
      public void onEvents(Player player, Player.Events events) {
        for (int i = 0; i < events.size(); i++) {
          exoJSListenerHandler.respond(callbackId, String.valueOf(events.get(i)));
        }
      }
    };
    theoExoPlayer.addListener(allEventListener);
  }

  @Override
  public void clearAllEventListener() {
    if (allEventListener != null) {
      theoExoPlayer.removeListener(allEventListener);
      allEventListener = null;
    }
  }

  @Override
  public void play() {
    theoExoPlayer.play();
  }

  @Override
  public void pause() {
    theoExoPlayer.pause();
  }

  /**
   * Unloads the bridge's buffers and releases the player.
   */
  @Override
  public void unload() {
    exoJsPlayerBridge.unload();
    theoExoPlayer.release();
  }

  @Override
  public boolean isPlaying() {
    return theoExoPlayer.isPlaying();
  }

  @Override
  public void setVolume(float volume) {
    theoExoPlayer.setVolume(volume);
  }

  @Override
  public float getVolume() {
    return theoExoPlayer.getVolume();
  }

  @Override
  public void setPlaybackRate(float playbackRate) {
    theoExoPlayer.setPlaybackSpeed(playbackRate);
  }

  @Override
  public long getCurrentTimeInMs() {
    return theoExoPlayer.getCurrentPosition();
  }

  @Override
  public void seek(long timeInMs) {
    theoExoPlayer.seekTo(timeInMs);
  }

  /**
   * Stops the player and goes back to the start; it plays again once the web player prepares.
   */
  @Override
  public void reset() {
    theoExoPlayer.stop();
    theoExoPlayer.seekTo(0);
  }

  /**
   * Like setDrmOffline, it applies to the player that prepareMediaSource created.
   */
  @Override
  public void setDrmOnline(String keyProvider) {
    drmSessionManager.setKeyProvider(keyProvider, null);
  }

  /**
   * @param keySetId the offline license's key set id, as Base64
   */
  @Override
  public void setDrmOffline(String keySetId, String keyProvider) {
    drmSessionManager.setKeyProvider(keyProvider, Base64.decode(keySetId, Base64.DEFAULT));
  }

  @Override
  public boolean isEnded() {
    return theoExoPlayer.getPlaybackState() == Player.STATE_ENDED;
  }

  /**
   * In milliseconds, or C.TIME_UNSET while unknown.
   */
  @Override
  public long getDuration() {
    return theoExoPlayer.getDuration();
  }
}
