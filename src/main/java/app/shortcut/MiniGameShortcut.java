/*
 * Creates a pinned home-screen shortcut that opens the mini game page, and keeps a launch counter
 * in preferences. createShortcut builds the shortcut info from a fixed id, label and icon
 * resource, and converts the icon to an adaptive bitmap on API 26 and up. It then hands the info
 * to ShortcutHelper with a VIEW intent aimed at a scheme activity. isFirstTime reads and bumps the
 * counter, and reports true for the one call that saw the stored count at 1.
 */
package app.shortcut;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.ChecksSdkIntAtLeast;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.dalbera.lib.app.LibApplication;

import app.crypto.BasePreferences;
import app.crypto.Logger;
import app.data.jump.JumpTarget;
import app.launcher.icon.IconUtils;
import app.launcher.shortcut.ShortcutCallback;
import app.launcher.shortcut.ShortcutHelper;

import net.playmods.R;

public class MiniGameShortcut extends BasePreferences {
    /**
     * Preference key of the counter; getCount and incrementCount use the same literal.
     */
    public static final String KEY_COUNT = "data";
    public static volatile MiniGameShortcut instance;

    public static class ShortcutData {
        public int iconResId;
        public String shortLabel;
        public String shortcutId;

        public ShortcutData(String shortcutId, String shortLabel, int iconResId) {
            this.shortcutId = shortcutId;
            this.shortLabel = shortLabel;
            this.iconResId = iconResId;
        }
    }

    /**
     * Initialises from the application's static instance, so getInstance needs no context.
     */
    public MiniGameShortcut() {
        init(LibApplication.instance);
    }

    public static MiniGameShortcut getInstance() {
        if (instance == null) {
            synchronized (MiniGameShortcut.class) {
                if (instance == null) {
                    instance = new MiniGameShortcut();
                }
            }
        }
        return instance;
    }

    @ChecksSdkIntAtLeast(api = 26)
    private boolean supportsPinnedShortcut() {
        return Build.VERSION.SDK_INT >= 26;
    }

    public IconCompat createIconFromBitmap(Context context, Bitmap bitmap, boolean adaptive) {
        Bitmap iconBitmap;
        // Uses the plain bitmap when adaptive is false or the device is below API 26.
        if (!adaptive || !supportsPinnedShortcut()) {
            iconBitmap = bitmap;
        } else {
            iconBitmap = IconUtils.toAdaptiveBitmap(bitmap, context);
        }
        return IconCompat.createWithBitmap(iconBitmap);
    }

    @Override
    public String getLogTag() {
        return "MiniGameUtils";
    }

    public int getCount() {
        return preferences.getInt("data", 0);
    }

    public void incrementCount() {
        // apply writes to disk asynchronously, but the new value is visible to getCount at once
        // through the in-memory preferences.
        preferences.edit().putInt("data", getCount() + 1).apply();
    }

    /**
     * Returns true only on the call that finds the stored count at 1. Starting from 0, the first
     * call returns false, the second true and every later one false. Where pinning is unsupported,
     * it returns false without touching the count.
     */
    public boolean isFirstTime() {
        if (!isShortcutSupported()) {
            return false;
        }
        int count = getCount();
        incrementCount();
        return count == 1;
    }

    public boolean isShortcutSupported() {
        boolean isRequestPinShortcutSupported = ShortcutManagerCompat.isRequestPinShortcutSupported(LibApplication.instance);
        Logger.debug("hhhhh", "isSupportShortCut =" + isRequestPinShortcutSupported);
        return isRequestPinShortcutSupported;
    }

    private Intent createLaunchIntent() {
        ComponentName componentName = new ComponentName("net.playmods", "com.dalbera.lib.activity.SchemeActivity");
        // The URI is the scheme, three slashes and the enum name of the mini game jump target.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("playmods:///" + JumpTarget.mini_game_pager.name()));
        intent.setComponent(componentName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public void createShortcut(Context context, ShortcutCallback callback) {
        // The icon is requested as adaptive, which createIconFromBitmap honours only on API 26 and
        // up.
        ShortcutData shortcutData = new ShortcutData("1002", getContext().getString(R.string.playmods_text_mini_game), R.drawable.icon_mini_game);
        ShortcutHelper.Companion.getInstance().requestPinShortcut(context, new ShortcutInfoCompat.Builder(context, shortcutData.shortcutId).setShortLabel(shortcutData.shortLabel).setAlwaysBadged().setIcon(createIcon(context, shortcutData.iconResId, true)).setIntent(createLaunchIntent()).build(), true, true, callback);
    }

    /**
     * Resolves the drawable with the application context's theme, flattens it to a bitmap and
     * passes it on.
     */
    public IconCompat createIcon(Context context, int resId, boolean adaptive) {
        return createIconFromBitmap(context, IconUtils.drawableToBitmap(ResourcesCompat.getDrawable(context.getResources(), resId, context.getApplicationContext().getTheme())), adaptive);
    }
}
