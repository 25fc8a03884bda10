package com.valsafen.android.internal.cast.chromecast;

import com.google.android.gms.cast.CastStatusCodes;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;

import android.webkit.JavascriptInterface;


import com.valsafen.android.api.cast.CastStrategy;
import com.valsafen.android.api.cast.chromecast.PlayerCastState;
import com.valsafen.android.internal.chromecast.ChromecastImpl;
import com.valsafen.android.internal.chromecast.GlobalChromecastImpl;
import com.valsafen.android.internal.util.JavaScriptBridge;

import runtime.MainThreadRunner;

/**
 * Bridge exposing the Chromecast cast client to the JavaScript player.
 */
public class ChromecastClientBridge {

	private static final String CHROMECAST_CLIENT_EVENT_HANDLER = "chromecastClientBridge";
	private static final String CHROMECAST_CLIENT_UPWARD_BRIDGE = "chromecastClientUpwardBridge";
	private JavaScriptBridge javaScript;
	private CastContext castContext;
	/**
	 * Reports failed session starts to the JavaScript player.
	 */
	private class SessionEventListener implements SessionManagerListener<Session> {

		/**
		 * Only onSessionStartFailed forwards to the player, as notifySessionStartFailed with the
		 * status code string of the error; the other callbacks do nothing.
		 */
		@Override
		public void onSessionEnded(Session session, int error) {

		}

		@Override
		public void onSessionStarted(Session session, String sessionId) {

		}

		@Override
		public void onSessionResumeFailed(Session session, int error) {

		}

		@Override
		public void onSessionStartFailed(Session session, int error) {
			final String message = CastStatusCodes.getStatusCodeString(error);
			ChromecastClientBridge.this.javaScript.evaluateJavaScript(CHROMECAST_CLIENT_UPWARD_BRIDGE + ".notifySessionStartFailed('" + message + "')", JavaScriptBridge.NOOP_HANDLER);
		}

		@Override
		public void onSessionSuspended(Session session, int reason) {

		}

		@Override
		public void onSessionResuming(Session session, String sessionId) {

		}

		@Override
		public void onSessionResumed(Session session, boolean wasSuspended) {

		}

		@Override
		public void onSessionStarting(Session session) {

		}

		@Override
		public void onSessionEnding(Session session) {

		}
	};

	/**
	 * Maps cast state changes to a {@link BridgeState} and reports them to the JavaScript player.
	 */
	private class CastStateListener implements com.google.android.gms.cast.framework.CastStateListener {
		@Override
		public void onCastStateChanged(int newState) {
			// Devices available but not connected, connecting, connected; any other state is unavailable
			BridgeState newBridgeState = BridgeState.UNAVAILABLE;
			if (newState == CastState.NOT_CONNECTED) {
				newBridgeState = BridgeState.AVAILABLE;
			} else if (newState == CastState.CONNECTING) {
				newBridgeState = BridgeState.CONNECTING;
			} else if (newState == CastState.CONNECTED) {
				newBridgeState = BridgeState.CONNECTED;
				// Let the player start casting first if it isn't connecting or connected yet.
				if (chromecast.getState() != PlayerCastState.CONNECTING && chromecast.getState() != PlayerCastState.CONNECTED) {
					chromecast.start();
					// Returns without updating state, so CONNECTED is recorded only by a later
					// call with CONNECTED once the player is connecting or connected.
					return;
				}
			}
			// Repeated reports of the same state send nothing, e.g. a second NOT_CONNECTED while
			// already AVAILABLE.
			if (newBridgeState == state) {
				return;
			}
			state = newBridgeState;

			if (newState == CastState.CONNECTED) {
				// The session bridge is created before both notifications, so getCurrentSession()
				// is non-null when the player reacts; start success is sent before the state
				// change.
				MainThreadRunner.runOnMainThread(new Runnable() {
					@Override
					public void run() {
						chromecastSessionBridge = new CastSessionBridge(sessionManager.getCurrentCastSession(), javaScript, castStrategy);
						javaScript.evaluateJavaScript(CHROMECAST_CLIENT_UPWARD_BRIDGE + ".notifySessionStartSucceeded()", JavaScriptBridge.NOOP_HANDLER);
						javaScript.evaluateJavaScript(CHROMECAST_CLIENT_UPWARD_BRIDGE + ".notifySessionStateChange()", JavaScriptBridge.NOOP_HANDLER);
					}
				});
			} else {
				// Cleared before notifying, so getCurrentSession() returns null when the player
				// reacts.
				chromecastSessionBridge = null;
				javaScript.evaluateJavaScript(CHROMECAST_CLIENT_UPWARD_BRIDGE + ".notifySessionStateChange()", JavaScriptBridge.NOOP_HANDLER);
				if (isPlayerPaused) {
					javaScript.evaluateJavaScript("player.pause()", JavaScriptBridge.NOOP_HANDLER);
				}
			}
		}
	};

	private CastStrategy castStrategy;
	private ChromecastImpl chromecast;
	private boolean isPlayerPaused;
	private SessionManager sessionManager;
	private SessionEventListener sessionManagerListener;
	private CastStateListener castStateListener;
	private BridgeState state;
	/**
	 * Bridge of the current cast session, or null if there is none.
	 */
	private CastSessionBridge chromecastSessionBridge;

	/**
	 * Returns an instance of {@link CastSessionBridge} when there is an active
	 * session to the chromecast.
	 * @return Instance of {@link CastSessionBridge} or `null` if there is no active session.
	 */
	public ChromecastClientBridge(JavaScriptBridge javaScript, CastContext castContext, CastStrategy castStrategy, ChromecastImpl chromecast) {
		this.javaScript = javaScript;
		this.castContext = castContext;
		this.sessionManager = castContext.getSessionManager();
		this.castStrategy = castStrategy;
		this.chromecast = chromecast;
		this.state = BridgeState.UNAVAILABLE;
		this.sessionManagerListener = new SessionEventListener();
		this.castStateListener = new CastStateListener();
		sessionManager.addSessionManagerListener(sessionManagerListener);
		castContext.addCastStateListener(castStateListener);
		javaScript.addJavascriptInterface(this, CHROMECAST_CLIENT_EVENT_HANDLER);
	}

	@JavascriptInterface
	public CastSessionBridge getCurrentSession() {
		return this.chromecastSessionBridge;
	}

	/**
	 * Returns the name of the current {@link BridgeState}.
	 */
	@JavascriptInterface
	public String getState() {
		return this.state.toString();
	}

	/**
	 * JavascriptInterface calls arrive off the main thread, so session work is posted there.
	 */
	@JavascriptInterface
	public void startSession() {
		MainThreadRunner.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				if (castContext.getCastState() == CastState.CONNECTED) {
					// Already connected: report the connected state instead of showing the device picker.
					castStateListener.onCastStateChanged(CastState.CONNECTED);
				} else {
					// Cancelling the device dialog reports 'abort'; if the dialog never opens,
					// nothing is reported.
					GlobalChromecastImpl.getInstance().startSessionWithCancel(new Runnable() {
						@Override
						public void run() {
							javaScript.evaluateJavaScript(CHROMECAST_CLIENT_UPWARD_BRIDGE + ".notifySessionStartFailed('abort')", JavaScriptBridge.NOOP_HANDLER);
						}
					});
				}
			}
		});
	}

	@JavascriptInterface
	public void stopSession(final boolean killSession) {
		MainThreadRunner.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				sessionManager.endCurrentSession(killSession);
			}
		});
	}
}
