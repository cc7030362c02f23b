/*
 * Install screen for XAPK packages that turns presenter parse and unzip callbacks into status text
 * and install calls. startXApkActivity passes the file path as an extra. The presenter reports
 * progress through onUnZipProcessApks and onUnZipProcessObb. The installs themselves go through
 * XApkInstallUtils with the presenter's install params, either file by file via gotoInstallApk or
 * from the parsed manifest via onParseManifestJson. A parse failure shows a toast, and both
 * failure and success finish the screen.
 */
package com.dalbera.lib.splits.fragment;

import android.content.Context;
import android.content.Intent;

import com.dalbera.lib.app.LibApplication;
import net.playmods.R;

import app.launcher.ActivityLauncher;
import app.lib.core.splits.model.IXApkModel;
import app.lib.core.splits.parse.xapk.XApkInfo;
import app.lib.core.splits.presenter.XApkPresenter;
import app.lib.core.splits.utils.XApkInstallUtils;
import app.crypto.EventTracker;

import java.io.File;
import java.util.Locale;

public class XApkFragment extends XApkInstallBaseFragment<XApkPresenter> implements IXApkModel {

    public static final String TAG = XApkFragment.class.getSimpleName();

    public static void startXApkActivity(Context context, String filePath) {
        Intent intent = new Intent();
        intent.putExtra("file_path", filePath);
        ActivityLauncher.startFragment(context, XApkFragment.class, intent);
    }

    @Override
    public String getName() {
        return "XApkFragment";
    }

    @Override
    public void gotoInstallApk(File file) {
        // Each APK is installed with the same install params held by the presenter.
        XApkInstallUtils.installApk(file,mIPresenterImp.getInstallParams());
    }

    @Override
    public boolean isCancel() {
        // A null or finishing context is reported as cancelled, so work stops once the screen is
        // gone.
        return mContext == null || mContext.isFinishing();
    }

    @Override
    public void onParseFail(int errorCode) {
        EventTracker.getInstance().showToast(R.string.toast_tip_4_package_installer_install_fail_2);
        finish();
    }

    @Override
    public void onParseManifestJson(XApkInfo result) {
        // Installs from the manifest section of the parsed result rather than from a single file.
        XApkInstallUtils.installFromManifest(result.manifestInfo,mIPresenterImp.getInstallParams());
    }

    @Override
    public void onParseSuc(XApkInfo result) {
        finish();
    }

    @Override
    public void onUnZipProcess(XApkInfo result) {

    }

    @Override
    public void onUnZipProcessApks(XApkInfo result) {
        // A zero total is guarded because float division would give an infinite or NaN percentage;
        // for example, 3 of 4 APKs gives "75.00%".
        if (result.apkUnzipTotal > 0) {
            setInstallInfo(LibApplication.instance.getString(R.string.text_xpak_unpack_apk, String.format(Locale.ENGLISH, "%.2f", result.apkUnzipCurrent * 100f / result.apkUnzipTotal)) + "%");
        } else {
            setInstallInfo(LibApplication.instance.getString(R.string.text_xpak_unpack_apk, ""));
        }
    }

    @Override
    public void onUnZipProcessObb(XApkInfo result) {
        // Same formatting as the APK progress, but for OBB data, with its own counters and
        // message.
        if (result.obbUnzipTotal > 0) {
            setInstallInfo(LibApplication.instance.getString(R.string.text_xpak_unpack_obb, String.format(Locale.ENGLISH, "%.2f", result.obbUnzipCurrent * 100f / result.obbUnzipTotal)) + "%");
        } else {
            setInstallInfo(LibApplication.instance.getString(R.string.text_xpak_unpack_obb, ""));
        }
    }


}
