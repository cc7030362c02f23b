package app.xapk.ui;

import android.content.Context;
import android.content.Intent;

import com.dalbera.lib.app.LibApplication;

import app.launcher.ActivityLauncher;
import app.xapk.contract.ApkInstallView;
import app.xapk.installer.ApkInstallPresenter;

import net.playmods.R;

/**
 * The install step: a see-through screen whose presenter writes the APK (or the listed APK
 * entries of an archive) into a package-installer session and commits it; the system then asks
 * the user to confirm.
 */
public class XApkInstallLauncher extends BaseInstallFragment<ApkInstallPresenter> implements ApkInstallView {

    /**
     * Opens the install step for the file. entries names the APK entries of an archive to
     * install together; null installs the file itself. flag marks an install that LocalAppInfo
     * follows, so a failure is reported back to it.
     */
    public static void startInstall(Context context, String packageName, String appName, String icon,
                                    String[] entries, String filePath, boolean flag) {
        Intent intent = new Intent();
        intent.putExtra(ActivityLauncher.EXTRA_TRANSLUCENT, 1);
        intent.putExtra(ActivityLauncher.EXTRA_HAS_TITLE, false);
        intent.putExtra("package_name", packageName);
        intent.putExtra("app_name", appName);
        intent.putExtra("icon", icon);
        intent.putExtra("playmods_data", entries);
        intent.putExtra("file_path", filePath);
        intent.putExtra("flag", flag);
        ActivityLauncher.startFragment(context, XApkInstallLauncher.class, appName, intent);
    }

    /**
     * The title is set once the presenter has read it from the arguments (in initData).
     */
    @Override
    public void initData() {
        super.initData();
        binding.installInfoText.setText(LibApplication.instance.getString(R.string.playmods_text_installing, presenter.getTitle()));
    }

    @Override
    public String getName() {
        return "XApkInstallLauncher";
    }
}
