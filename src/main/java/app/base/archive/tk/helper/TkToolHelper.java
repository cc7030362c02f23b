package app.base.archive.tk.helper;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.dalbera.archive.bean.ArchiveBean;
import com.dalbera.lib.app.LibApplication;

import net.playmods.R;

import app.crypto.EventTracker;
import app.crypto.FileUtils;
import app.launcher.ActivityLauncher;
import app.module.archive.bean.config.ArchiveConfigMainBean;

/**
 * The in-game tool of the one game it serves ({@link ArchiveBean#TK_PKG}): its set-up from the
 * server, whether the first-use tips were seen, starting the game, and opening or closing the
 * floating tools over the game.
 */
public class TkToolHelper {

    private static final String SP_NAME = "TkToolHelper";
    private static final String KEY_TIPS_SHOWN = "tips_shown";

    private static final TkToolHelper INSTANCE = new TkToolHelper();

    private ArchiveConfigMainBean mainBean;

    public static TkToolHelper getInst() {
        return INSTANCE;
    }

    private static SharedPreferences preferences() {
        return LibApplication.instance.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The first-use tips were confirmed once.
     */
    public boolean isTipsShown() {
        return preferences().getBoolean(KEY_TIPS_SHOWN, false);
    }

    public void setTipsShown() {
        preferences().edit().putBoolean(KEY_TIPS_SHOWN, true).apply();
    }

    public void setMainBean(ArchiveConfigMainBean mainBean) {
        this.mainBean = mainBean;
    }

    public ArchiveConfigMainBean getMainBean() {
        return mainBean;
    }

    /**
     * A new set-up arrived: floating tools the server no longer offers are closed.
     */
    public void onMainBeanLoaded(Context context) {
        if (TkFloatingHelper.getInst().isOpenFloating() && !isToolEnabled(ArchiveBean.TK_PKG, mainBean)) {
            closeFloating(context);
        }
    }

    /**
     * Starts the game; tells the user when it is not installed.
     */
    public static void openTocaGame(Context context) {
        if (!FileUtils.openApp(context, ArchiveBean.TK_PKG)) {
            EventTracker.getInstance().showToast(R.string.playmods_toast_archive_game_not_installed);
        }
    }

    /**
     * The floating tools are offered for the game: the server allows them and the game is
     * installed.
     */
    public static boolean isToolEnabled(String packageName, ArchiveConfigMainBean bean) {
        return bean != null && bean.isToolOpen()
                && LibApplication.instance.getInstalledPackageInfo(packageName) != null;
    }

    /**
     * Opens the floating tools and starts the game. Without the permission to draw over other apps
     * the system page that grants it opens instead.
     */
    public void startOpenTools(Context context) {
        if (!isToolEnabled(ArchiveBean.TK_PKG, mainBean)) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) {
            EventTracker.getInstance().showToast(R.string.playmods_toast_tk_floating_permission);
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + context.getPackageName()));
            ActivityLauncher.startIntent(context, intent);
            return;
        }
        TkFloatingHelper.getInst().open(context);
        openTocaGame(context);
    }

    public void closeFloating(Context context) {
        TkFloatingHelper.getInst().close();
    }
}
