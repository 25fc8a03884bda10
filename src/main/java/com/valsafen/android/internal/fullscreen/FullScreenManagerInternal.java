/*
 * Extends the public full-screen manager with access to the container view and with callbacks for
 * the full-screen activity starting, resuming and finishing.
 */
package com.valsafen.android.internal.fullscreen;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.valsafen.android.api.fullscreen.FullScreenManager;
import com.valsafen.android.internal.FullScreenException;

public interface FullScreenManagerInternal extends FullScreenManager {
  ViewGroup getViewContainer();

  /**
   * Callback when the activity of full screen has started.
   */
  void onFullScreenActivityStarted(AppCompatActivity fullScreenActivity) throws
                                                                          FullScreenException;

  void onFullScreenActivityResume();

  void onFSActivityFinish();
}
