/*
 * Exposes one Cast session to a WebView's JavaScript. Each @JavascriptInterface method posts its
 * work to the main thread through MainThreadRunner.post and drives the CastSession or its
 * RemoteMediaClient. Results and receiver events go back as script strings called on the
 * chromecastSessionUpwardBridge object, and evaluateScript lets them through only while
 * initialized is true, which initialize() sets and unload() clears. Listeners are attached in the
 * constructor and detached by unload(). The media-status listener creates or drops a
 * ChromecastMediaSessionBridge as the receiver gains or loses a media session, and parseMetadata
 * turns a JSON source description into Cast MediaMetadata for loadMedia.
 */
package com.valsafen.android.internal.cast.chromecast;

import android.net.Uri;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.google.android.gms.cast.framework.CastSession;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.Status;
import com.valsafen.android.api.cast.CastStrategy;
import com.valsafen.android.api.source.metadata.ChromecastMetadataType;
import com.valsafen.android.internal.chromecast.ChromecastImpl;
import com.valsafen.android.internal.util.JavaScriptBridge;

import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.Cast;

import com.google.android.gms.common.images.WebImage;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Result;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import runtime.MainThreadRunner;

/**
 * Wrapper behind the upward bridge for {@link CastSession}.
 */
public class CastSessionBridge {
    /**
     * Name of the script-side object that every notification string is called on, as in
     * chromecastSessionUpwardBridge.notifyLoadSuccess().
     */
    private static final String SESSION_BRIDGE = "chromecastSessionUpwardBridge";

    private final CastSession session;
    private final JavaScriptBridge javaScript;
    private final CastStrategy castStrategy;
    private final CastSessionListener castListener;
    private final MediaStatusListener mediaStatusListener;
    private final RemoteMediaClient remoteMediaClient;

    /**
     * Read from the device's friendly name once in the constructor and not refreshed afterwards.
     */
    private String receiverName;
    /**
     * Non-null only while the receiver has a media session. It is created by initialize() under
     * the AUTO strategy or by onStatusUpdated, and cleared by onStatusUpdated when the session
     * goes away.
     */
    private ChromecastMediaSessionBridge mediaSessionBridge = null;
    /**
     * Gates evaluateScript. It is written on the thread that calls initialize() or unload(),
     * before their posted work runs.
     */
    private boolean initialized = false;
    /**
     * Keeps registration one-to-one, so repeated attach or detach calls do not add or remove the
     * listeners twice.
     */
    private boolean listenersAttached = false;

    /**
     * The metadata type comes from "metadata.metadataType" and falls back to GENERIC when there is
     * no metadata object or the name does not resolve. A non-empty "poster" becomes the first
     * image, and the remaining metadata keys are then copied in. Example: {"poster":"a.jpg"} with
     * no "metadata" yields GENERIC metadata holding one image and no string fields.
     */
    static MediaMetadata parseMetadata(JSONObject sourceDescription) throws JSONException {
        JSONObject actualMetadata = sourceDescription.optJSONObject("metadata");

        final int metadataNativeType;
        if (actualMetadata == null) {
            metadataNativeType = ChromecastMetadataType.GENERIC.getNativeType();
        } else {
            ChromecastMetadataType valsafenType = ChromecastMetadataType.fromName(
                    actualMetadata.optString("metadataType", null));
            // A null from fromName, including the case where optString returned null because the
            // key is absent, is treated as GENERIC.
            if (valsafenType == null) {
                valsafenType = ChromecastMetadataType.GENERIC;
            }
            metadataNativeType = valsafenType.getNativeType();
        }

        MediaMetadata metadata = new MediaMetadata(metadataNativeType);

        // optString returns "" for a missing key, so the isEmpty test is what skips an absent
        // poster.
        String poster = sourceDescription.optString("poster");
        if (poster != null && !poster.isEmpty()) {
            metadata.addImage(new WebImage(Uri.parse(poster)));
        }

        if (actualMetadata != null) {
            Iterator<String> keys = actualMetadata.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = actualMetadata.get(key);
                switch (key) {
                    // An array entry is either an object with a required "src" and optional width
                    // and height (0 when absent), or any other value used as a URL string. A
                    // missing "src" throws a JSONException out of parseMetadata, and a non-array
                    // "images" value is ignored. The continue skips the string copy at the end of
                    // the loop.
                    case "images":
                        if (value instanceof JSONArray) {
                            final JSONArray imagesArray = (JSONArray) value;
                            for (int i = 0; i < imagesArray.length(); i++) {
                                final Object image = imagesArray.get(i);
                                final WebImage imageInfo;
                                if (image instanceof JSONObject) {
                                    final JSONObject imageObject = (JSONObject) image;
                                    final String url = imageObject.getString("src");
                                    final int width = imageObject.optInt("width", 0);
                                    final int height = imageObject.optInt("height", 0);
                                    imageInfo = new WebImage(Uri.parse(url), width, height);
                                } else {
                                    final String url = String.valueOf(image);
                                    imageInfo = new WebImage(Uri.parse(url));
                                }
                                metadata.addImage(imageInfo);
                            }
                        }
                        continue;
                    // Neither key is copied into the metadata; "metadataType" has already chosen
                    // the native type above.
                    case "type":
                    case "metadataType":
                        // skip
                        continue;
                    // The value is parsed with the pattern yyyy-MM-dd into a Calendar in the
                    // default time zone. A value that does not parse only prints its stack trace,
                    // and then only the raw string is stored.
                    case "releaseDate":
                        Calendar cal = null;
                        String dateString = value.toString();
                        Date date = null;
                        if (dateString != null) {
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                            try {
                                date = format.parse(dateString);
                                cal = Calendar.getInstance();
                                cal.setTime(date);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        // This uses break rather than continue, so releaseDate is stored both as a
                        // date (when it parses) and as its raw string.
                        if (cal != null) {
                            metadata.putDate(key, cal);
                        }
                        break;
                }
                // Every key that reaches this line is stored as its toString form, so a JSON
                // number 3 becomes "3" and a JSON null becomes "null".
                metadata.putString(key, value.toString());
            }
        }

        return metadata;
    }

    /**
     * Must be called on the main thread. Listeners are attached right away, so status callbacks
     * can arrive before JavaScript calls initialize(); any scripts they produce are dropped until
     * then.
     */
    CastSessionBridge(CastSession session, JavaScriptBridge javaScript, CastStrategy castStrategy) {
        MainThreadRunner.checkMainThread();

        this.session = session;
        this.javaScript = javaScript;
        this.castStrategy = castStrategy;
        this.receiverName = session.getCastDevice().getFriendlyName();
        this.remoteMediaClient = session.getRemoteMediaClient();
        this.mediaStatusListener = new MediaStatusListener();
        this.castListener = new CastSessionListener();
        // attach the required listeners
        attachListeners();
    }

    /**
     * Main thread only. It is paired with detachListeners, and listenersAttached makes a second
     * call do nothing.
     */
    private void attachListeners() {
        MainThreadRunner.checkMainThread();

        if (!listenersAttached) {
            listenersAttached = true;
            session.addCastListener(castListener);
            remoteMediaClient.registerCallback(mediaStatusListener);
        }
    }

    /**
     * Static helper that every notification passes through. It silently drops the script unless
     * initialized is true, and it ignores the script's result.
     */
    static void evaluateScript(CastSessionBridge bridge, String script) {
        if (bridge.initialized) {
            bridge.javaScript.evaluate(script, JavaScriptBridge.NOOP_HANDLER);
        }
    }

    /**
     * Main thread only. After the first call clears listenersAttached, later calls do nothing.
     */
    static void detachListeners(CastSessionBridge bridge) {
        MainThreadRunner.checkMainThread();

        if (bridge.listenersAttached) {
            bridge.listenersAttached = false;
            bridge.session.removeCastListener(bridge.castListener);
            bridge.remoteMediaClient.unregisterCallback(bridge.mediaStatusListener);
        }
    }

    @JavascriptInterface
    public void initialize() {
        // Set before posting, so the join notifications from the posted work below pass the
        // evaluateScript gate.
        initialized = true;
        MainThreadRunner.post(new Runnable() {
            @Override
            public void run() {
                // Under AUTO, an existing media session is joined once: the media-session bridge
                // is created and JavaScript is told to join and re-read the session state. The
                // null check skips this when onStatusUpdated has already created the bridge. Any
                // other strategy stops media already running on the receiver instead of joining
                // it.
                if (castStrategy == CastStrategy.AUTO) {
                    // Check if there is an already active media session
                    if (remoteMediaClient.hasMediaSession() && mediaSessionBridge == null) {
                        mediaSessionBridge = new ChromecastMediaSessionBridge(remoteMediaClient, javaScript);
                        evaluateScript(CastSessionBridge.this, "player.cast.chromecast.join()");
                        evaluateScript(CastSessionBridge.this, SESSION_BRIDGE + ".notifyMediaSessionStateChange()");
                    }
                } else if (remoteMediaClient.hasMediaSession()) {
                    // Other strategies do not join an existing media session
                    remoteMediaClient.stop();
                }
            }
        });
    }

    @JavascriptInterface
    public void unload() {
        // Cleared at once so no further notifications reach the script. Listener removal is posted
        // because detachListeners requires the main thread.
        initialized = false;
        MainThreadRunner.post(new Runnable() {
            @Override
            public void run() {
                detachListeners(CastSessionBridge.this);
            }
        });
    }

    @JavascriptInterface
    public ChromecastMediaSessionBridge getMediaSession() {
        // Returns null while the receiver has no media session.
        return mediaSessionBridge;
    }

    @JavascriptInterface
    public String getReceiverName() {
        return receiverName;
    }

    /**
     * Always autoplays as a buffered stream, and a null customData becomes an empty object. Any
     * exception is logged and reported to JavaScript as a failed load.
     */
    @JavascriptInterface
    public void loadMedia(final String source, final String contentType, final double currentTimeInSeconds, final String customData, final String sourceDescription) {
        MainThreadRunner.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Seconds are rounded to milliseconds, e.g. 12.3456 becomes 12346.
                    final long currentTimeInMilliseconds = Math.round(currentTimeInSeconds * 1000);

                    // A null or malformed description throws here and is handled by the catch
                    // below as a failed load.
                    JSONObject sourceDescriptionObj = new JSONObject(sourceDescription);

                    MediaMetadata mediaMetadata = parseMetadata(sourceDescriptionObj);

                    JSONObject customDataObj = customData != null ? new JSONObject(customData) : new JSONObject();

                    MediaInfo mediaInfo = new MediaInfo.Builder(source)
                            .setContentType(contentType)
                            .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                            .setMetadata(mediaMetadata)
                            .build();

                    MediaLoadRequestData mediaLoadRequest = new MediaLoadRequestData.Builder()
                            .setMediaInfo(mediaInfo)
                            .setAutoplay(true)
                            .setCustomData(customDataObj)
                            .setCurrentTime(currentTimeInMilliseconds)
                            .build();

                    // On failure, the receiver's status message, or "Error while loading" when
                    // there is none, is passed through JSONObject.quote so it forms a valid
                    // JavaScript string literal.
                    remoteMediaClient.load(mediaLoadRequest).setResultCallback(new ResultCallback<Result>() {
                        @Override
                        public void onResult(Result result) {
                            RemoteMediaClient.MediaChannelResult mediaChannelResult = (RemoteMediaClient.MediaChannelResult) result;
                            if (mediaChannelResult.getStatus().isSuccess()) {
                                evaluateScript(CastSessionBridge.this, SESSION_BRIDGE + ".notifyLoadSuccess()");
                            } else {
                                final String statusMessage = mediaChannelResult.getStatus().getStatusMessage();
                                final String errorMessage = statusMessage != null ? statusMessage : "Error while loading";
                                evaluateScript(CastSessionBridge.this, SESSION_BRIDGE + ".notifyLoadFailed(" + JSONObject.quote(errorMessage) + ")");
                            }
                        }
                    });
                } catch (Exception e) {
                    // Reached by an exception from any step above, including metadata parsing and
                    // building the request, not only by bad JSON.
                    Log.d(ChromecastImpl.CHROMECAST_TAG, "Load was called with a parameter that is not valid JSON: " + e.getMessage());
                    evaluateScript(CastSessionBridge.this, SESSION_BRIDGE + ".notifyLoadFailed(" + JSONObject.quote("Error while loading") + ")");
                }
            }
        });
    }

    @JavascriptInterface
    public void sendMessage(final String namespaceURN, final String message, final int messageId) {
        MainThreadRunner.post(new Runnable() {
            @Override
            public void run() {
                session.sendMessage(namespaceURN, message).setResultCallback(new ResultCallback<Result>() {
                    @Override
                    public void onResult(Result result) {
                        Status status = (Status) result;
                        if (status.isSuccess()) {
                            evaluateScript(CastSessionBridge.this, SESSION_BRIDGE + ".notifyMessageSuccess(" + messageId + ")");
                        } else {
                            final String statusMessage = status.getStatusMessage();
                            final String errorMessage = statusMessage != null ? statusMessage : "Error while sending message";
                            evaluateScript(CastSessionBridge.this, SESSION_BRIDGE + ".notifyMessageError(" + messageId + ", " + JSONObject.quote(errorMessage) + ")");
                        }
                    }
                });
            }
        });
    }

    @JavascriptInterface
    public void setMuted(final boolean muted) {
        MainThreadRunner.post(new Runnable() {
            @Override
            public void run() {
                try {
                    session.setMute(muted);
                } catch (IOException e) {
                    // ignored
                }
            }
        });
    }

    @JavascriptInterface
    public void setVolume(final double volume) {
        MainThreadRunner.post(new Runnable() {
            @Override
            public void run() {
                try {
                    session.setVolume(volume);
                } catch (IOException e) {
                    // ignored
                }
            }
        });
    }

    @JavascriptInterface
    public void startForwardingMessages(final String namespaceURN) {
        MainThreadRunner.post(new Runnable() {
            @Override
            public void run() {
                try {
                    session.setMessageReceivedCallbacks(namespaceURN, new Cast.MessageReceivedCallback() {
                        @Override
                        public void onMessageReceived(CastDevice castDevice, String namespace, String data) {
                            evaluateScript(CastSessionBridge.this, SESSION_BRIDGE + ".notifyMessage(" + JSONObject.quote(namespace) + ", " + JSONObject.quote(data) + ")");
                        }
                    });
                } catch (IOException e) {
                    // ignored
                }
            }
        });
    }

    @JavascriptInterface
    public void stopForwardingMessages(final String namespaceURN) {
        MainThreadRunner.post(new Runnable() {
            @Override
            public void run() {
                try {
                    session.removeMessageReceivedCallbacks(namespaceURN);
                } catch (IOException e) {
                    // ignored
                }
            }
        });
    }

    /**
     * Keeps mediaSessionBridge in step with the receiver. With a bridge present, the status is
     * forwarded first; if the session has ended, the bridge is then dropped and the script is told
     * the state changed. Without a bridge, a newly present session creates one and sends the same
     * notification.
     */
    private class MediaStatusListener extends RemoteMediaClient.Callback {
        @Override
        public void onStatusUpdated() {
            MainThreadRunner.checkMainThread();
            boolean hasMediaSession = remoteMediaClient.hasMediaSession();
            if (mediaSessionBridge != null) {
                mediaSessionBridge.sendMediaStatus();
                if (!hasMediaSession) {
                    mediaSessionBridge = null;
                    evaluateScript(CastSessionBridge.this, SESSION_BRIDGE + ".notifyMediaSessionStateChange()");
                }
            } else if (hasMediaSession) {
                mediaSessionBridge = new ChromecastMediaSessionBridge(remoteMediaClient, javaScript);
                evaluateScript(CastSessionBridge.this, SESSION_BRIDGE + ".notifyMediaSessionStateChange()");
            }
        }

    }

    /**
     * On a volume or mute change, the main thread reads both values and reports them together,
     * e.g. notifyVolumeChange(0.5, false).
     */
    private class CastSessionListener extends Cast.Listener {

        @Override
        public void onVolumeChanged() {
            MainThreadRunner.post(new Runnable() {
                @Override
                public void run() {
                    double volume = session.getVolume();
                    boolean muted = session.isMute();
                    evaluateScript(CastSessionBridge.this, SESSION_BRIDGE + ".notifyVolumeChange(" + volume + ", " + muted + ")");
                }
            });
        }
    }
}
