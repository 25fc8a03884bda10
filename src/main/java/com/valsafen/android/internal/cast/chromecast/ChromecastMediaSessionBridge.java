/*
 * Relays a Cast remote media client's state to the JavaScript player and forwards the player's
 * playback commands to the receiver. JavaScript first calls initialize(), which requests a status
 * on the main thread. When the result arrives, the callback sends the source, sets initialized,
 * registers a progress listener that reports the position about every 250 ms, and sends a full
 * media status. Play, pause, seek, stop, rate and track commands are queued to the main thread and
 * dropped while not initialized. unload clears the flag and detaches the listener, and most
 * outgoing scripts are gated on the same flag.
 */
package com.valsafen.android.internal.cast.chromecast;

import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.MediaStatus;

import android.util.Log;
import android.webkit.JavascriptInterface;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.valsafen.android.internal.util.JavaScriptBridge;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import runtime.MainThreadRunner;

public class ChromecastMediaSessionBridge {

	/**
	 * Name of the JavaScript object that receives all notifications: notifySourceChange,
	 * notifyTimeChange, notifyMediaStatusUpdate, notifySeekSuccess and notifySeekError.
	 */
	private static final String CHROMECAST_MEDIA_SESSION_UPWARD_BRIDGE = "chromecastMediaSessionUpwardBridge";

	private final JavaScriptBridge javaScript;
	private final RemoteMediaClient remoteMediaClient;
	private final ProgressUpdateListener progressListener;
	/**
	 * Interval in milliseconds passed to addProgressListener, so time updates arrive roughly four
	 * times per second.
	 */
	private final static long PROGRESS_INTERVAL = 250;
	/**
	 * Set from JavaScript through setReceiverVersion. While it is null or not positive,
	 * sendSourceUpdate uses the media info content id instead of the status custom data.
	 */
	private Integer receiverVersion = null;
	/**
	 * Gates outgoing scripts in evaluateScript and evaluateIfInitialized, and also incoming
	 * commands. Only the initialize result callback sets it to true, and unload sets it back to
	 * false.
	 */
	private boolean initialized = false;
	/**
	 * Records whether progressListener is registered, so repeated attach or detach calls register
	 * or remove it at most once.
	 */
	private boolean listenersAttached = false;
	private boolean isPlayerPaused = false;

	/**
	 * Not gated on initialized, because initialize calls it before setting the flag. A missing
	 * value becomes the text "null" through String.valueOf and is then quoted, so the player
	 * receives the string "null" rather than a JSON null.
	 */
	static void sendSourceUpdate(ChromecastMediaSessionBridge bridge) {
		JSONObject sourceDescription = null;
		JSONObject currentSource = null;
		// Positive receiver versions read sourceDescription and currentSource from the status
		// custom data. optJSONObject leaves either one null when its key is absent or is not an
		// object.
		if (bridge.receiverVersion != null && bridge.receiverVersion > 0) {
			MediaStatus status = bridge.remoteMediaClient.getMediaStatus();
			if (status != null) {
				JSONObject json = status.getCustomData();
				if (json != null) {
					sourceDescription = json.optJSONObject("sourceDescription");
					currentSource = json.optJSONObject("currentSource");
				}
			}
		} else {
			// Older receivers only give the content id, sent as {"sources": id}; currentSource
			// stays null.
			MediaInfo info = bridge.remoteMediaClient.getMediaInfo();
			if (info != null) {
				JSONObject json = new JSONObject();
				try {
					json.put("sources", info.getContentId());
					sourceDescription = json;
				} catch (JSONException ignored) {}
			}
		}
		// The script checks that the upward bridge exists before calling it. Both arguments are
		// quoted JSON text for the player to parse.
		bridge.javaScript.evaluateJavaScript("if (" + CHROMECAST_MEDIA_SESSION_UPWARD_BRIDGE + ") {" +
				CHROMECAST_MEDIA_SESSION_UPWARD_BRIDGE + ".notifySourceChange(" + JSONObject.quote(String.valueOf(currentSource)) + ", " + JSONObject.quote(String.valueOf(sourceDescription)) + ");" +
				"}", JavaScriptBridge.NOOP_HANDLER);
	}

	static void sendTimeUpdate(ChromecastMediaSessionBridge bridge) {
		// Called from the progress listener, which ignores its own arguments; the client's
		// approximate position is read instead.
		final long streamPositionMillis = bridge.remoteMediaClient.getApproximateStreamPosition();
		// The position is in milliseconds and is sent as seconds, e.g. 12500 becomes 12.5.
		bridge.evaluateScript(
				CHROMECAST_MEDIA_SESSION_UPWARD_BRIDGE + ".notifyTimeChange(" +
						(streamPositionMillis / 1000.0) +
						")");
	}

	/**
	 * Static form of evaluateScript for callbacks. The seek result uses it so that a reply
	 * arriving after unload is dropped.
	 */
	static void evaluateIfInitialized(ChromecastMediaSessionBridge bridge, String script) {
		if (bridge.initialized) {
			bridge.javaScript.evaluateJavaScript(script, JavaScriptBridge.NOOP_HANDLER);
		}
	}

	/**
	 * Registers progressListener only if it is not already attached; a second call while attached
	 * does nothing.
	 */
	static void attachListeners(ChromecastMediaSessionBridge bridge) {
		MainThreadRunner.checkMainThread();
		if (!bridge.listenersAttached) {
			bridge.remoteMediaClient.addProgressListener(bridge.progressListener, PROGRESS_INTERVAL);
			bridge.listenersAttached = true;
		}
	}

	private void evaluateScript(String script) {
		if (initialized) {
			javaScript.evaluateJavaScript(script, JavaScriptBridge.NOOP_HANDLER);
		}
	}

	/**
	 * Removes the listener only if it is attached, so calling unload twice is harmless.
	 */
	static void detachListeners(ChromecastMediaSessionBridge bridge) {
		MainThreadRunner.checkMainThread();
		if (bridge.listenersAttached) {
			bridge.remoteMediaClient.removeProgressListener(bridge.progressListener);
			bridge.listenersAttached = false;
		}
	}

	/**
	 * Builds one JSON object in which most keys are optional and each is added only when its
	 * source value exists. The object is sent to the player as a single quoted string.
	 */
	public void sendMediaStatus() {
		MainThreadRunner.checkMainThread();
		final JSONObject mediaStatus = new JSONObject();

		MediaStatus status = remoteMediaClient.getMediaStatus();

		// Duration is sent only when the stream is not live, converted from milliseconds, e.g.
		// 90000 becomes 90.0.
		if (!remoteMediaClient.isLiveStream()) {
			// A live stream has no duration key at all.
			putJson(mediaStatus, "duration", remoteMediaClient.getStreamDuration() / 1000.0);
		}

		putJson(mediaStatus, "paused", remoteMediaClient.isPaused());

		MediaInfo mediaInfo = remoteMediaClient.getMediaInfo();
		final List<MediaTrack> mediaTracks;
		if (mediaInfo != null) {
			// The "tracks" key is added only when both the media info and its track list are
			// non-null.
			if((mediaTracks = mediaInfo.getMediaTracks()) != null) {
				final JSONArray jsonArray = new JSONArray();
				for (MediaTrack mediaTrack : mediaTracks) {
					jsonArray.put(trackToJson(mediaTrack));
				}
				putJson(mediaStatus, "tracks", jsonArray);
			}
		}

		if(status != null) {
			final JSONObject customData = status.getCustomData();
			if(customData != null) {
				// Receiver custom "buffers" data is passed through unchanged.
				final JSONObject buffers = customData.optJSONObject("buffers");
				if (buffers != null) {
					putJson(mediaStatus, "buffers", buffers);
				}
			}
			putJson(mediaStatus, "playbackRate", status.getPlaybackRate());

			final JSONArray activeTrackIds = new JSONArray();
			final long[] trackIds = status.getActiveTrackIds();
			if (trackIds != null) {
				for(final long trackId : trackIds) {
					// Ids are narrowed to int, so an id above Integer.MAX_VALUE would wrap. When
					// getActiveTrackIds returns null, the "activeTracks" key is omitted.
					activeTrackIds.put((int) trackId);
				}
				putJson(mediaStatus, "activeTracks", activeTrackIds);
			}
		}

		// "ended" is present only when the player is idle because the media finished; otherwise the
		// key is absent rather than false.
		if (remoteMediaClient.getPlayerState() == MediaStatus.PLAYER_STATE_IDLE && remoteMediaClient.getIdleReason() == MediaStatus.IDLE_REASON_FINISHED) {
			putJson(mediaStatus, "ended", Boolean.TRUE);
		}

		// Dropped while not initialized, so a status built before initialize completes or after
		// unload is never delivered.
		evaluateScript(CHROMECAST_MEDIA_SESSION_UPWARD_BRIDGE + ".notifyMediaStatusUpdate(" + JSONObject.quote(mediaStatus.toString()) + ")");
	}

	/**
	 * A media track in the receiver's JSON form (what MediaTrack.toJson gave before the Cast
	 * library hid it), built from its public getters.
	 */
	private JSONObject trackToJson(MediaTrack mediaTrack) {
		JSONObject json = new JSONObject();
		// Indexed by getType using the Cast constants 0 to 3; for example, an audio track of type
		// 2 gives "AUDIO".
		String[] types = {"UNKNOWN", "TEXT", "AUDIO", "VIDEO"};
		putJson(json, "trackId", mediaTrack.getId());
		putJson(json, "type", types[mediaTrack.getType()]);
		putJson(json, "trackContentId", mediaTrack.getContentId());
		putJson(json, "trackContentType", mediaTrack.getContentType());
		putJson(json, "name", mediaTrack.getName());
		putJson(json, "language", mediaTrack.getLanguage());
		putJson(json, "customData", mediaTrack.getCustomData());
		return json;
	}

	/**
	 * A failing put is logged and its key is skipped, so one bad value does not stop the rest of
	 * the status.
	 */
	private void putJson(JSONObject json, String key, Object value) {
		try {
			json.put(key, value);
		} catch (JSONException e) {
			Log.e("ChromecastMediaSession", "JSONException from JSONObject.put while" +
					"constructing media status update", e);
		}
	}

	/**
	 * Registers nothing; listeners are attached only once initialize receives a status result.
	 */
	public ChromecastMediaSessionBridge(RemoteMediaClient remoteMediaClient, JavaScriptBridge javaScript) {
		MainThreadRunner.checkMainThread();
		this.remoteMediaClient = remoteMediaClient;
		this.javaScript = javaScript;
		this.progressListener = new ProgressUpdateListener();
	}

	@JavascriptInterface
	public void setActiveTracks(final String trackIdsJSON) {
		try {
			// Parsing happens on the calling thread. Malformed JSON or an entry that is not a
			// number throws JSONException, and the whole call is ignored.
			final JSONArray array = new JSONArray(trackIdsJSON);
			final long[] trackIds = new long[array.length()];
			for (int i = 0; i < array.length(); ++i) {
				trackIds[i] = array.getLong(i);
			}
			MainThreadRunner.runOnMainThread(new Runnable() {
				@Override
				public void run() {
					if (initialized) {
						remoteMediaClient.setActiveMediaTracks(trackIds);
					}
				}
			});
		} catch (JSONException ignore) {}
	}

	@JavascriptInterface
	public void unload() {
		// Cleared at once on the calling thread, so scripts and commands stop before the detach
		// queued on the main thread runs.
		initialized = false;
		MainThreadRunner.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				detachListeners(ChromecastMediaSessionBridge.this);
			}
		});
	}

	@JavascriptInterface
	public void initialize() {
		MainThreadRunner.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				// onResult calls onReady without checking the result status. The order matters:
				// the source is sent first, ungated; then initialized is set so that time and
				// status scripts go through; then the listener is attached and a full status is
				// sent.
				remoteMediaClient.requestStatus().setResultCallback(new ResultCallback<Result>() {
                    public void onReady() {
                        sendSourceUpdate(ChromecastMediaSessionBridge.this);
                        initialized = true;
						attachListeners(ChromecastMediaSessionBridge.this);
						sendMediaStatus();
                    }

                    @Override
                    public void onResult(Result result) {
                        onReady();
                    }
                });
			}
		});
	}

	@JavascriptInterface
	public void pause() {
		MainThreadRunner.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				if (initialized) {
					remoteMediaClient.pause();
				}
			}
		});
	}

	@JavascriptInterface
	public void play() {
		MainThreadRunner.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				if (initialized) {
					remoteMediaClient.play();
				}
			}
		});
	}

	@JavascriptInterface
	public void seek(final double time) {
		MainThreadRunner.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				if (initialized) {
					// Seconds become rounded milliseconds, e.g. 12.3456 becomes 12346.
					// RESUME_STATE_UNCHANGED keeps the current play or pause state.
					final long timeInMs = Math.round(time * 1000);
					final MediaSeekOptions seekOptions = new MediaSeekOptions.Builder()
							.setPosition(timeInMs)
							.setResumeState(MediaSeekOptions.RESUME_STATE_UNCHANGED)
							.build();
					remoteMediaClient.seek(seekOptions).setResultCallback(new ResultCallback<Result>() {
						@Override
						public void onResult(Result result) {
							// The seek request's result is cast to MediaChannelResult to read its
							// status.
							RemoteMediaClient.MediaChannelResult castResult = (RemoteMediaClient.MediaChannelResult)result;
							if (castResult.getStatus().isSuccess()) {
								evaluateIfInitialized(ChromecastMediaSessionBridge.this, CHROMECAST_MEDIA_SESSION_UPWARD_BRIDGE + ".notifySeekSuccess()");
							} else {
								String message = castResult.getStatus().getStatusMessage();
								if (message == null) {
									// Used when a failed seek carries no status message.
									message = "Error while seeking";
								}
								evaluateIfInitialized(ChromecastMediaSessionBridge.this, CHROMECAST_MEDIA_SESSION_UPWARD_BRIDGE + ".notifySeekError(" + JSONObject.quote(message) + ")");
							}
						}
					});
				}
			}
		});
	}

    @JavascriptInterface
    public void setPlaybackRate(final double playbackRate) {
		MainThreadRunner.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				if (initialized) {
					// Clamped to the range 0.5 to 2.0; for example, 3.0 becomes 2.0 and 0.25
					// becomes 0.5.
					final double clippedPlaybackRate = Math.max(Math.min(playbackRate, 2.0), 0.5);
					remoteMediaClient.setPlaybackRate(clippedPlaybackRate);
				}
			}
		});
    }

	@JavascriptInterface
	public void setReceiverVersion(final int receiverVersion) {
		// Stored directly on the calling thread; only sendSourceUpdate reads it.
		this.receiverVersion = receiverVersion;
    }

	@JavascriptInterface
	public void stop() {
		MainThreadRunner.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				if (initialized) {
					remoteMediaClient.stop();
				}
			}
		});
	}

    /**
     * Every update only triggers sendTimeUpdate, which reads the position itself.
     */
    private class ProgressUpdateListener implements RemoteMediaClient.ProgressListener {
		@Override
		public void onProgressUpdated(final long progressMs, final long durationMs) {
			MainThreadRunner.checkMainThread();
			sendTimeUpdate(ChromecastMediaSessionBridge.this);
		}
	}
}
