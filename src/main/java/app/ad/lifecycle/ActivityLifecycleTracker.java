package app.ad.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalbera.lib.app.LibApplication;

import app.crypto.Logger;

/**
 * Lifecycle callbacks that attach the resumed activity for ads and detach it when destroyed.
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    final static public String TAG = ActivityLifecycleTracker.class.getSimpleName();

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        String activityString = activity.toString();
        Logger.log(TAG, "onResume-activityString", activityString);
        // Activity.toString normally begins with the class name. The ad module's own activities
        // (com.dalbera.ad) are not attached for ads; any other resumed activity is (attachAdActivity
        // attaches).
        if (activityString.startsWith("com.dalbera.ad")) return;
        LibApplication.instance.attachAdActivity(activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Runs for every destroyed activity, with no package check (detachAdActivity detaches).
        LibApplication.instance.detachAdActivity(activity);
    }
}
