/*
 * Process-wide singleton that asks the server for the newest app build, keeps the answer in
 * updateBean and turns it into UI: an update dialog, a toast or a version label. checkUpdate sends
 * a GameBoxUpdateRequest, and its success callback stores the returned bean. The callback shows
 * the dialog only when the server's versionCode is above the running build number.
 * updateVersionText and prepareUpdateDialog read whatever updateBean holds, so they reflect the
 * last successful check, or the default bean before any check.
 */
package app.config.manager;

import android.content.Context;
import android.widget.TextView;

import com.dalbera.lib.app.LibApplication;
import net.playmods.R;
import com.dalbera.lib.settings.bean.GameBoxUpdateBean;

import app.bean.ResultBean;
import settings.dialog.GameBoxUpdateDialog;
import app.settings.mod.request.GameBoxUpdateRequest;
import app.net.callback.RequestCallback;
import lib.net.request.Request;
import app.core.SettingConfigHelper;
import app.crypto.CacheManager;
import app.crypto.EventTracker;

public class AppUpdateManager {

    public static volatile AppUpdateManager instance;

    public GameBoxUpdateBean updateBean = new GameBoxUpdateBean();

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first check see a fully
     * built instance, and the second check inside the lock stops two threads from each creating
     * one.
     */
    public static AppUpdateManager getInstance() {
        if (instance == null) {
            synchronized (AppUpdateManager.class) {
                if (instance == null) {
                    instance = new AppUpdateManager();
                }
            }
        }
        return instance;
    }

    public void checkUpdate(final Context context, final boolean silent) {
        Request<GameBoxUpdateBean> request = new GameBoxUpdateRequest();
        request.setContext(context);
        request.setCallback(new RequestCallback<GameBoxUpdateBean>() {
            @Override
            public void onSuccess(ResultBean<GameBoxUpdateBean> result) {
                super.onSuccess(result);
                // A success without data is treated as already up to date, and updateBean keeps
                // its previous value.
                if (result.data == null) {
                    if (!silent) {
                        EventTracker.getInstance().showToast(R.string.playmods_toast_is_last_version);
                    }
                    return;
                }
                updateBean = result.data;
                int versionCode = updateBean.versionCode;
                // Silent checks skip a version equal to the app_update_version setting. For
                // example, with build 40 and the server offering 42, a setting of 42 shows no
                // dialog, while a setting of 41 shows it. updateBean has already been replaced, so
                // the version label still shows the newer version.
                if (silent && versionCode == SettingConfigHelper.getInstance().getConfig().app_update_version) {
                    return;
                }
                if (versionCode > LibApplication.instance.getBuildNumber()) {
                    showUpdateDialog(context, result.data, silent);
                } else {
                    if (!silent) {
                        EventTracker.getInstance().showToast(R.string.playmods_toast_is_last_version);
                    }
                }
            }
        });
        request.execute();
    }

    public void showUpdateDialog(Context context, GameBoxUpdateBean bean, boolean silent) {
        GameBoxUpdateDialog dialog = new GameBoxUpdateDialog(context);
        dialog.setUpdateBean(bean);
        CacheManager.getInstance().showDialog(context, dialog);
    }

    public void updateVersionText(TextView tvVersion) {
        // Stays 0 when there is no bean, so any positive build number leads to the plain SDK
        // version text.
        int versionCode = 0;
        if (updateBean != null) {
            versionCode = updateBean.versionCode;
        }
        if (versionCode > LibApplication.instance.getBuildNumber()) {
            tvVersion.setText(LibApplication.instance.getResources()
                    .getString(R.string.playmods_text_app_new_version, updateBean.versionName));
            tvVersion.setTextColor(LibApplication.instance.getResources().getColor(R.color.color_red));
        } else {
            tvVersion.setText(LibApplication.instance.getSdkVersion());
        }
    }

    public void prepareUpdateDialog(Context context) {
        if (updateBean == null) {
            // no update info yet: show the dialog with a placeholder bean
            GameBoxUpdateBean bean = new GameBoxUpdateBean();
            bean.fileSize = Integer.MAX_VALUE;
            bean.versionCode = Integer.MAX_VALUE;
            bean.id = -1;
            showUpdateDialog(context, bean, false);
        } else {
            showUpdateDialog(context, updateBean, false);
        }
    }
}
