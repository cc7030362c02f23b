package app.crypto;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;

import com.dalbera.lib.app.LibApplication;

/**
 * Screen size and dp/sp to pixel conversion. The metrics are read on every call, from the
 * application once it exists and from the system resources before that, so the helper works at
 * any point of the start.
 */
public final class ScreenHelper {

    private static final ScreenHelper INSTANCE = new ScreenHelper();

    private ScreenHelper() {
    }

    public static ScreenHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Same as {@link #getInstance()}.
     */
    public static ScreenHelper get() {
        return INSTANCE;
    }

    /**
     * Metrics of the application's resources, or of the system resources while there is no
     * application yet. Both describe the default display.
     */
    public static DisplayMetrics getMetrics() {
        LibApplication app = LibApplication.instance;
        Resources resources = app != null ? app.getResources() : Resources.getSystem();
        return resources.getDisplayMetrics();
    }

    /**
     * Rounds to the nearest pixel; a positive size never rounds down to 0, so 0.5 dp stays a
     * visible hairline at density 1.
     */
    private static int round(float px) {
        int rounded = (int) (px + (px >= 0 ? 0.5f : -0.5f));
        if (rounded == 0 && px > 0) {
            return 1;
        }
        return rounded;
    }

    public int dp2px(float dp) {
        return round(dp * getMetrics().density);
    }

    /**
     * Same as {@link #dp2px(float)}.
     */
    public int dip2px(float dp) {
        return dp2px(dp);
    }

    /**
     * Same as {@link #dp2px(float)}.
     */
    public int dipToPx(float dp) {
        return dp2px(dp);
    }

    /**
     * Same as {@link #dp2px(float)}.
     */
    public int dpToPx(float dp) {
        return dp2px(dp);
    }

    /**
     * Same as {@link #dp2px(float)}.
     */
    public int dp(float dp) {
        return dp2px(dp);
    }

    /**
     * Same as {@link #dp2px(float)}.
     */
    public int toPx(float dp) {
        return dp2px(dp);
    }

    /**
     * Text sizes: sp also follow the user's font scale.
     */
    public int sp2px(float sp) {
        return round(sp * getMetrics().scaledDensity);
    }

    public int px2dp(float px) {
        return round(px / getMetrics().density);
    }

    public float getDensity() {
        return getMetrics().density;
    }

    public int getScreenWidth() {
        return getMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return getMetrics().heightPixels;
    }

    /**
     * Width (x) and height (y) in pixels of the display the context shows on, in its current
     * orientation.
     */
    public static Point getScreenSize(Context context) {
        DisplayMetrics metrics = context != null ? context.getResources().getDisplayMetrics() : getMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * True when the screen is wider than it is tall, as in landscape.
     */
    public static boolean isWideScreen(Point size) {
        return size != null && size.x > size.y;
    }
}
