package app.crypto;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * System bar sizes and the immersive status bar of the pages. The pages draw behind a
 * transparent status bar and pad their own title bars by {@link #statusBarHeight}.
 */
public final class LayoutConfig {

    private static volatile LayoutConfig instance;

    /**
     * Height in pixels of the status bar, 0 if the system declares none.
     */
    public final int statusBarHeight;
    /**
     * Height in pixels of the navigation bar, 0 if the system declares none.
     */
    public final int navBarHeight;

    private LayoutConfig() {
        // Both sizes are system dimensions, so the system resources give them even before the
        // application exists.
        Resources resources = Resources.getSystem();
        statusBarHeight = systemDimension(resources, "status_bar_height");
        navBarHeight = systemDimension(resources, "navigation_bar_height");
    }

    public static LayoutConfig getInstance() {
        if (instance == null) {
            synchronized (LayoutConfig.class) {
                if (instance == null) {
                    instance = new LayoutConfig();
                }
            }
        }
        return instance;
    }

    private static int systemDimension(Resources resources, String name) {
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * Lets the page draw behind a transparent status bar, with dark icons when darkIcons is true
     * (for light page tops) and light icons otherwise. Does nothing without an Activity.
     */
    public static void apply(Context context, boolean darkIcons) {
        Activity activity = ContextUtils.getActivity(context);
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decor.setSystemUiVisibility(flags);
        setLightStatusBar(activity, darkIcons);
    }

    /**
     * A light status bar has dark icons, for a light page top. Needs Android 6; older systems keep
     * their light icons.
     */
    public static void setLightStatusBar(Context context, boolean light) {
        Activity activity = ContextUtils.getActivity(context);
        if (activity == null || activity.getWindow() == null
                || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * A dark status bar has light icons, for a dark page top such as a picture header.
     */
    public static void setStatusBarDark(Context context, boolean dark) {
        setLightStatusBar(context, !dark);
    }
}
