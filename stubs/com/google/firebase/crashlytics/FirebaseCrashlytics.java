/*
 * Stand-in for Firebase Crashlytics' com.google.firebase.crashlytics.FirebaseCrashlytics
 * (com.google.firebase:firebase-crashlytics). The served library's getInstance() needs a default
 * FirebaseApp, which exists only with the google-services configuration and the merged library
 * manifests of a Gradle build; under Robolectric it throws, and a running Crashlytics would send
 * reports to Google's hosts. Only the members the app calls: getInstance() and
 * recordException(Throwable), which writes the exception to the log.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

import androidx.annotation.NonNull;

public class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    @NonNull
    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(@NonNull Throwable throwable) {
        Log.e(TAG, "Recorded exception", throwable);
    }
}
