package app.base.lib.application;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * Root of the application chain: screen size, main-thread posting and the initialize hooks that
 * the subclasses extend.
 */
public abstract class BaseApplication extends Application {

    /**
     * Set in onCreate from the display metrics.
     */
    public int screenWidth;
    public int screenHeight;

    /**
     * Whether the subclass's onCreate runs initialize().
     */
    public boolean initEnabled = true;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        super.onCreate();
    }

    /**
     * Work done once at start on the main thread.
     */
    public void initialize() {
        registerDownloadListener();
    }

    /**
     * Work done once at start off the main thread.
     */
    public void initializeAsync() {
    }

    /**
     * Subclasses add their download listeners here; called from initialize().
     */
    public void registerDownloadListener() {
    }

    public boolean isDebug() {
        return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public boolean isRtl() {
        return getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    /**
     * Runs at once when called on the main thread, else posts to it.
     */
    public void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            post(runnable);
        }
    }

    public void runOnMainThread(Runnable runnable) {
        runOnUiThread(runnable);
    }
}
