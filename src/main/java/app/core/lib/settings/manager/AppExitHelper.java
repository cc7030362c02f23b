package app.core.lib.settings.manager;

import android.app.Activity;
import android.content.Context;

import app.crypto.ContextUtils;

/**
 * Leaves the app: closes the task of the activity behind the context.
 */
public class AppExitHelper {

    private static volatile AppExitHelper instance;

    public static AppExitHelper getInstance() {
        if (instance == null) {
            synchronized (AppExitHelper.class) {
                if (instance == null) {
                    instance = new AppExitHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Does nothing for a context without an activity.
     */
    public void exit(Context context) {
        Activity activity = ContextUtils.getActivity(context);
        if (activity != null) {
            activity.finishAffinity();
        }
    }
}
