/*
 * Tracks whether the app holds audio focus on the music stream and passes focus changes and the
 * becoming-noisy broadcast on to one weakly held listener. The helper is both the focus listener
 * given to AudioManager and a BroadcastReceiver, so the system calls back into onAudioFocusChange
 * and onReceive. requestFocus and abandonFocus change focusState only when the system grants the
 * request, while onAudioFocusChange sets it from whatever the system reports. Registering the
 * receiver with BECOMING_NOISY_FILTER is left to the caller. getVolume and setVolume pass straight
 * through to AudioManager.
 */
package app.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import app.model.Logger;

import java.lang.ref.WeakReference;

public class AudioFocusHelper  extends BroadcastReceiver
        implements AudioManager.OnAudioFocusChangeListener {

    private static final String TAG = Logger.makeLogTag(AudioFocusListener.class);

    /**
     * Filter to register this receiver with; onReceive still checks the action, so other
     * broadcasts sent to it do nothing.
     */
    public static final IntentFilter BECOMING_NOISY_FILTER = new IntentFilter(
            AudioManager.ACTION_AUDIO_BECOMING_NOISY);

    /**
     * Both callbacks run after focusState has been updated, so a listener can read getFocusState
     * inside them.
     */
    public interface AudioFocusListener {

        void onBecomingNoisy(Context context);
        void onAudioFocusChange(int focusChange);
    }

    private Context context;

    private AudioManager audioManager;

    // 0 = no focus, 1 = no focus but may play ducked, 2 = focused
    private int focusState = 0;

    /**
     * Held weakly so the helper does not keep the listener alive; once the listener is collected,
     * events are dropped without notice.
     */
    public WeakReference<AudioFocusListener> listenerRef;

    public AudioFocusHelper(Context context) {
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Acts in every state, as a transient or ducked loss (0 or 1) still holds the request. If the
     * system refuses, the state stays, so a later call tries again.
     */
    public void abandonFocus() {
        Logger.debug(TAG, "giveUpAudioFocus");
        if (audioManager.abandonAudioFocus(this) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            focusState = 0;
        }
    }

    /**
     * Passing null leaves a reference whose get returns null, so the callbacks skip notifying.
     */
    public void setListener(AudioFocusListener listener) {

        if (listenerRef != null) {
            listenerRef.clear();
            listenerRef = null;
        }

        listenerRef = new WeakReference<AudioFocusListener>(listener);
    }

    public void requestFocus() {
        Logger.debug(TAG, "tryToGetAudioFocus");
        // In state 2 the system is not asked again; in state 0 or 1 it is, and a refusal leaves
        // the state unchanged.
        if (focusState != 2 &&
                audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            focusState = 2;
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        Logger.debug(TAG, "onAudioFocusChange. focusChange=", focusChange);
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                focusState = 2;
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                // For example, LOSS_TRANSIENT_CAN_DUCK gives 1, while LOSS or LOSS_TRANSIENT gives
                // 0.
                focusState = focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK
                        ? 1
                        : 0;
                break;
            default:
                // An unknown code leaves focusState as it was but still reaches the listener
                // below.
                Logger.warn(TAG, "onAudioFocusChange: Ignoring unsupported focusChange: ", focusChange);
                break;
        }
        // Runs for every code, including unsupported ones, after the switch.
        if (listenerRef != null) {
            AudioFocusListener listener = listenerRef.get();
            if (listener != null) listener.onAudioFocusChange(focusChange);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Disconnecting headphones, etc.
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
            if (listenerRef != null) {
                AudioFocusListener mediaController = listenerRef.get();
                if (mediaController != null) mediaController.onBecomingNoisy(context);
            }
        }
    }

    public int getFocusState() {
        return focusState;
    }

    public int getVolume(int type) {
        return audioManager.getStreamVolume(type);
    }

    public void setVolume(int streamType, int index, int flags) {
        audioManager.setStreamVolume(streamType, index, flags);
    }
}
