/*
 * Copies or shares the APK file of one installed app. onCreate reads the PackageInfo from the
 * bundle and works out a display name. copyApkToSdCard and shareApk both read the package's
 * sourceDir, so onCreate must run before either is called.
 */
package app.tools;

import android.content.pm.PackageInfo;
import android.os.Bundle;

import app.crypto.AppStorage;
import app.crypto.ContextUtils;
import app.crypto.EventTracker;
import app.crypto.StreamUtil;
import app.paging.BasePresenter;

import java.io.File;
import java.io.FileInputStream;

public class ApkBackupFragment extends BasePresenter
{
    public PackageInfo packageInfo;
    public String appName;

    public void copyApkToSdCard() {
        // Copies the installed APK into a storage path built from the app name and version name.
        // Parent directories are created first so the copy has a folder to write into. The success
        // toast shows only when the copy finishes; any failure is printed and shows nothing.
        try (FileInputStream is = new FileInputStream(packageInfo.applicationInfo.sourceDir)) {
            File storage = new File(AppStorage.getInstance().getApkFilePath(appName, packageInfo.versionName));
            storage.getParentFile().mkdirs();
            StreamUtil.copyStream(is,storage,true);
            EventTracker.getInstance().showToast("APK copy to SD card success");
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void shareApk()
    {
        try {
            // Shares the installed APK file where it lies, with no copy made first.
            ContextUtils.shareFile(activity,new File(packageInfo.applicationInfo.sourceDir));
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        packageInfo = savedInstanceState.getParcelable("playmods_data");
        try {
            // If the label can't be loaded, the package name stands in as the name, so appName
            // always gets a value.
            appName = packageInfo.applicationInfo.loadLabel(activity.getPackageManager()).toString();
        }catch (Exception e)
        {
            appName = packageInfo.packageName;
        }
    }

    public void onDismissed() {

    }
}
