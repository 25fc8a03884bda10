package globalcast;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * The SDK-wide casting state made once the app hands it an Activity: it follows which of the
 * app's activities is in front, as the route picker dialog needs one.
 */
public class GlobalCastHolder implements Application.ActivityLifecycleCallbacks {

    private static GlobalCastHolder instance;

    private Activity currentActivity;

    private GlobalCastHolder(Activity activity) {
        this.currentActivity = activity;
        activity.getApplication().registerActivityLifecycleCallbacks(this);
    }

    public static synchronized GlobalCastHolder initialize(Activity activity) {
        if (instance == null) {
            instance = new GlobalCastHolder(activity);
        }
        return instance;
    }

    /** Null until initialize was called. */
    public static GlobalCastHolder getInstance() {
        return instance;
    }

    /** Null while no activity of the app is resumed. */
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
