package app.base.archive.tk.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalbera.archive.bean.ArchiveBean;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.fragment.permission.FloatingPermissionFragment;

import net.playmods.R;

import app.crypto.EventTracker;
import app.crypto.FileUtils;
import app.module.archive.bean.config.ArchiveConfigMainBean;
import app.permission.PermissionHelper;
import shared.core.lib.bean.permission.PermissionData;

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
     * the permission page (FloatingPermissionFragment) asks for it first.
     */
    public void startOpenTools(final Context context) {
        if (!isToolEnabled(ArchiveBean.TK_PKG, mainBean)) {
            return;
        }
        PermissionData data = new PermissionData();
        data.title = context.getString(R.string.playmods_tk_floating_permission_title);
        data.content = context.getString(R.string.playmods_tk_floating_permission_content);
        data.sureText = context.getString(R.string.playmods_text_settings);
        data.cancelText = context.getString(R.string.playmods_text_cancel);
        FloatingPermissionFragment.checkPermission(context, data, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                TkFloatingHelper.getInst().open(context);
                openTocaGame(context);
            }

            @Override
            public void onDenied() {
            }
        });
    }

    public void closeFloating(Context context) {
        TkFloatingHelper.getInst().close();
    }
}
