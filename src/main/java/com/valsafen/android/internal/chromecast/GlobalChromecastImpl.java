/*
 * Lazily created singleton that shows a media route dialog to start a cast session, and ends the
 * current session. Start tasks run on the main thread: they get the current activity from
 * GlobalCastHolder, store its shared CastContext, and show a dialog only when no cast session
 * exists. stopSession depends on that stored context, so before a start task has stored it,
 * stopSession only logs an error. A cancel callback runs only when one was given and the dialog is
 * cancelled.
 */
package com.valsafen.android.internal.chromecast;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.Log;

import com.valsafen.android.api.cast.chromecast.GlobalChromecast;

import globalcast.GlobalCastHolder;

import runtime.MainThreadRunner;

import androidx.appcompat.app.AppCompatDialog;
import androidx.mediarouter.app.MediaRouteChooserDialog;
import androidx.mediarouter.app.MediaRouteControllerDialog;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.framework.CastContext;

/**
 * Implementation of the GlobalChromecast API
 */
public class GlobalChromecastImpl implements GlobalChromecast {

    /**
     * Package-private so that StopSessionTask can read it. It stays null until a start task gets
     * past both activity checks.
     */
    CastContext castContext;

    /**
     * Creates the single instance on the first call and returns the same one on every later call.
     */
    public static GlobalChromecastImpl getInstance() {
        if (singleton == null) {
            singleton = new GlobalChromecastImpl();
        }
        return singleton;
    }

    @Override
    public void startSession() {
        MainThreadRunner.runOnMainThread(new StartSessionTask(this, null));
    }

    public void startSessionWithCancel(Runnable onCancel) {
        MainThreadRunner.runOnMainThread(new StartSessionTask(this, onCancel));
    }

    @Override
    public void stopSession() {
        if (castContext == null) {
            Log.e(ChromecastImpl.CHROMECAST_TAG, "Tried to call stopSession(), but cannot stop casting because it was never started.");
        } else {
            // Passes true, which StopSessionTask forwards as endCurrentSession's flag.
            MainThreadRunner.runOnMainThread(new StopSessionTask(this,true));
        }
    }

    private static GlobalChromecastImpl singleton;

    private GlobalChromecastImpl() {

    }

    class StartSessionTask implements Runnable {
        private final GlobalChromecastImpl owner;
        private final Runnable onCancel;

        StartSessionTask(GlobalChromecastImpl owner, Runnable onCancel) {this.owner = owner; this.onCancel = onCancel;}

        @Override
        public void run() {
            GlobalCastHolder globalCastHolder = GlobalCastHolder.getInstance();
            if (globalCastHolder == null) {
                Log.e(ChromecastImpl.CHROMECAST_TAG,
                        "Tried to call startSession(), but cannot start a session because GlobalCast was not initialized with an Activity");
                return;
            }
            Activity activity = globalCastHolder.getCurrentActivity();
            if (activity == null) {
                Log.e(ChromecastImpl.CHROMECAST_TAG,
                        "Tried to call startSession(), but cannot start a session because no Activity is currently active.");
                return;
            }
            // Stored before the session check, so a later stopSession can end a session even when
            // no dialog was shown.
            owner.castContext = CastContext.getSharedInstance(activity);
            // A dialog is shown only when there is no current cast session; otherwise the task does
            // nothing further.
            if (owner.castContext.getSessionManager().getCurrentCastSession() == null) {
                MediaRouter mediaRouter = MediaRouter.getInstance(activity);
                MediaRouteSelector routeSelector = owner.castContext.getMergedSelector();
                MediaRouter.RouteInfo selectedRoute = mediaRouter.getSelectedRoute();
                AppCompatDialog dialog;
                // The selected route's isDefault() and matchesSelector(routeSelector) decide between
                // the controller and the chooser dialog; only the chooser receives the route selector.
                if (!selectedRoute.isDefault() && selectedRoute.matchesSelector(routeSelector)) {
                    // A non-default selected route that matches the merged selector gets the
                    // controller dialog; any other route gets the chooser.
                    dialog = new MediaRouteControllerDialog(activity);
                } else {
                    MediaRouteChooserDialog chooserDialog = new MediaRouteChooserDialog(activity);
                    chooserDialog.setRouteSelector(routeSelector);
                    dialog = chooserDialog;
                }
                if (onCancel != null) {
                    // With no onCancel, cancelling the dialog triggers no callback.
                    dialog.setOnCancelListener(new CancelListener(this));
                }
                dialog.show();
            }
        }

        class CancelListener implements DialogInterface.OnCancelListener {
            private final StartSessionTask owner;

            CancelListener(StartSessionTask owner) {this.owner = owner;}

            @Override
            public void onCancel(DialogInterface dialog) {
                // ChromecastClientBridge passes a callback here that reports 'abort' to the
                // player.
                owner.onCancel.run();
            }
        }
    };


}
